/*
 * Holds typed references to the views of the item_repo_page layout: a ConstraintLayout root, two
 * image views and five text views. The inflate overloads inflate that layout and pass its root to
 * bind, which looks up each view by id and builds the holder. There are no variables, dirty flags
 * or rebinding here; the views are looked up once, when the holder is created.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalralin.bleled.R;

public final class ItemRepoPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView forks;

    @NonNull
    public final TextView repoDescription;

    @NonNull
    public final TextView repoForks;

    @NonNull
    public final TextView repoLanguage;

    @NonNull
    public final TextView repoName;

    @NonNull
    public final TextView repoStars;

    @NonNull
    public final ImageView star;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument was found.
     */
    private ItemRepoPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView forks,
            @NonNull TextView repoDescription,
            @NonNull TextView repoForks,
            @NonNull TextView repoLanguage,
            @NonNull TextView repoName,
            @NonNull TextView repoStars,
            @NonNull ImageView star) {
        this.rootView = rootView;

        // variables
        this.forks = forks;
        this.repoDescription = repoDescription;
        this.repoForks = repoForks;
        this.repoLanguage = repoLanguage;
        this.repoName = repoName;
        this.repoStars = repoStars;
        this.star = star;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepoPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root afterwards, so that bind
        // receives the layout's own root view rather than the parent that inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.item_repo_page, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepoPageBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message
        int id;
        // Each lookup stores its id before searching. If repo_name is absent, for example, id
        // still holds R.id.repo_name when the break happens, and the exception message names that
        // resource.
        missingId: {
            id = R.id.forks;
            ImageView forks = rootView.findViewById(id);
            if (forks == null) {
                break missingId;
            }

            id = R.id.repo_description;
            TextView repoDescription = rootView.findViewById(id);
            if (repoDescription == null) {
                break missingId;
            }

            id = R.id.repo_forks;
            TextView repoForks = rootView.findViewById(id);
            if (repoForks == null) {
                break missingId;
            }

            id = R.id.repo_language;
            TextView repoLanguage = rootView.findViewById(id);
            if (repoLanguage == null) {
                break missingId;
            }

            id = R.id.repo_name;
            TextView repoName = rootView.findViewById(id);
            if (repoName == null) {
                break missingId;
            }

            id = R.id.repo_stars;
            TextView repoStars = rootView.findViewById(id);
            if (repoStars == null) {
                break missingId;
            }

            id = R.id.star;
            ImageView star = rootView.findViewById(id);
            if (star == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ItemRepoPageBinding((ConstraintLayout) rootView, forks, repoDescription,
                    repoForks, repoLanguage, repoName, repoStars, star);
        }
        // Reached only through a break; getResourceName turns the integer id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
