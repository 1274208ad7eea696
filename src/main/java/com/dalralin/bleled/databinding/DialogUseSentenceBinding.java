package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.write.UseSentenceDialog;

/**
 * Base binding for dialog_use_sentence. It holds one bindable variable, the UseSentenceDialog whose handlers receive clicks.
 */
public abstract class DialogUseSentenceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etSentence;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected UseSentenceDialog mView;

  protected DialogUseSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      EditText etSentence,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etSentence = etSentence;
    this.rvContent = rvContent;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable UseSentenceDialog view);

  @Nullable
  public UseSentenceDialog getView() {
    return mView;
  }

  @NonNull
  public static DialogUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_use_sentence, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUseSentenceBinding>inflateInternal(inflater, R.layout.dialog_use_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_use_sentence, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<DialogUseSentenceBinding>inflateInternal(inflater, R.layout.dialog_use_sentence, null, false, component);
  }

  public static DialogUseSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogUseSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_use_sentence layout, because the result is cast to this type.
    return (DialogUseSentenceBinding)bind(component, view, R.layout.dialog_use_sentence);
  }
}
