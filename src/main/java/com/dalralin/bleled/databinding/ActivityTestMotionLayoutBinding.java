/*
 * Gives typed access to the activity_test_motion_layout views: a plain View under the id button, a
 * DialView and a MotionLayout, all below a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind looks each view up in turn and, if any lookup returns null, throws an exception
 * naming the missing resource.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.test.animation.DialView;

public final class ActivityTestMotionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, not Button, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View button;

  @NonNull
  public final DialView imageView3;

  @NonNull
  public final MotionLayout motionLayout;

  private ActivityTestMotionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View button,
      @NonNull DialView imageView3, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.button = button;
    this.imageView3 = imageView3;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_test_motion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMotionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in field order and stop at the first null; id then holds that view's id for the
    // error message.
    missingId: {
      id = R.id.button;
      View button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView3;
      DialView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      return new ActivityTestMotionLayoutBinding((ConstraintLayout) rootView, button, imageView3,
          motionLayout);
    }
    // The resource name gives the exception a readable id instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
