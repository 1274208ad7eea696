package com.dalralin.bleled.data.remote.github;

/**
 * GitHub API. The repository builds the service but calls no method of it.
 */
public interface IGithubService {
}
