/*
 * Gives typed access to the views of the activity_test_camera layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up four buttons, the MaskableFrameLayout
 * and the ImageView by id, then stores them with the root in one holder whose fields never change.
 * bind never returns a partial holder: the first missing view ends the lookups and throws an
 * exception naming that view's resource.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.dalralin.bleled.R;

public final class ActivityTestCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final MaskableFrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityTestCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button button10,
      @NonNull Button button2, @NonNull Button button8, @NonNull Button button9,
      @NonNull MaskableFrameLayout imageContainer, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.button10 = button10;
    this.button2 = button2;
    this.button8 = button8;
    this.button9 = button9;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by addView below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_test_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. For example, with button8 absent the block exits after that lookup, button9 onward is
    // never searched, and the message below names the resource for R.id.button8.
    missingId: {
      id = R.id.button10;
      Button button10 = rootView.findViewById(id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaskableFrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityTestCameraBinding((ConstraintLayout) rootView, button10, button2, button8,
          button9, imageContainer, imageView);
    }
    // getResourceName turns the int id into the readable package:type/name form used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
