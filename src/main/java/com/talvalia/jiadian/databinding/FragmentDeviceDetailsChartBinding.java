/*
 * Gives typed access to the fragment_device_details_chart layout: a ConstraintLayout root holding
 * a LineChart from the MPAndroidChart library, a DoubleValueSeekBarView and a JTextView. bind
 * resolves lineChart, rangeSeekbar and timeRange in that order and throws at the first absent one,
 * and both inflate overloads end in bind.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.DoubleValueSeekBarView;
import com.talvalia.lib.ui.widget.JTextView;

public final class FragmentDeviceDetailsChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the charting library; the binding only holds the reference and does no chart
   * setup.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final DoubleValueSeekBarView rangeSeekbar;

  @NonNull
  public final JTextView timeRange;

  private FragmentDeviceDetailsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull DoubleValueSeekBarView rangeSeekbar,
      @NonNull JTextView timeRange) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.rangeSeekbar = rangeSeekbar;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // bind then needs.
    View root = inflater.inflate(R.layout.fragment_device_details_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsChartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.lineChart;
      // The generic lookup is assigned to LineChart, so a view of another type under this id
      // throws ClassCastException here.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      DoubleValueSeekBarView rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.timeRange;
      JTextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      return new FragmentDeviceDetailsChartBinding((ConstraintLayout) rootView, lineChart,
          rangeSeekbar, timeRange);
    }
    // If lineChart is found but rangeSeekbar is not, id is R.id.rangeSeekbar and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
