/*
 * Declares the subtitle settings dialog binding: two variables, a handler and a list model, whose
 * setters a subclass implements, plus static inflate methods. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the dialog_subtitle_settings layout. The result is cast to
 * this type, so that layout must resolve to a binding of this class.
 */
package com.ixtedex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;
import com.ixtedex.video.subtitles.settings.SubtitleListModel;
import com.ixtedex.video.subtitles.settings.SubtitleSettingsHandler;

public abstract class SubtitleSettingsDialogBinding extends ViewDataBinding {
  // variables

  protected SubtitleSettingsHandler settingsHandler;

  protected SubtitleListModel settingsState;

  protected SubtitleSettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setSettingsHandler(@Nullable SubtitleSettingsHandler settingsHandler) ;

  public abstract void setSettingsState(@Nullable SubtitleListModel settingsState) ;

  @NonNull
  public static SubtitleSettingsDialogBinding inflate(
		@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubtitleSettingsDialogBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SubtitleSettingsDialogBinding)ViewDataBinding.inflateInternal(inflater, R2.layout.dialog_subtitle_settings, root, attachToRoot, component);
  }
}
