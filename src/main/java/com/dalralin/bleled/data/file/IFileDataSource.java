package com.dalralin.bleled.data.file;

/**
 * Local file storage of the app. The repository keeps it but calls no method of it.
 */
public interface IFileDataSource {
}
