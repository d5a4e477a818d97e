/*
 * Gives typed access to the views of the recording layout: a capture control, a time text view and
 * a voice animation view. Both inflate overloads end in bind, which looks up each required child
 * under the root. It builds the object only if all three are found, and otherwise throws an
 * exception that names the first missing id.
 */
package com.talvalia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.widget.VoiceAnimView;
import com.luck.lib.camerax.widget.CaptureLayout;

public final class ActivityRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final VoiceAnimView voiceView;

  private ActivityRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull TextView time,
      @NonNull VoiceAnimView voiceView) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.time = time;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, and
    // not the parent; parent only supplies layout params. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.voiceView;
      VoiceAnimView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityRecordingBinding((ConstraintLayout) rootView, captureLayout, time,
          voiceView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
