/*
 * Gives typed access to the 27 required views of the activity_device_details layout, held under a
 * ScrollView root. inflate builds the tree and passes its root to bind. bind looks each view up by
 * id in a fixed order and hands all of them to the private constructor in that same order. If any
 * lookup fails, bind throws instead of returning a partly filled binding. Every field of a
 * constructed instance is therefore non-null and final, and this class only holds the views and
 * never changes them.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * deviceInfoGroup and gridGroup are the two LinearLayout containers among the bound views.
     * Each is looked up by its own id.
     */
    @NonNull
    public final LinearLayout deviceInfoGroup;

    @NonNull
    public final JTextView deviceModel;

    @NonNull
    public final JTextView deviceName;

    @NonNull
    public final JTextView deviceSn;

    @NonNull
    public final JTextView deviceType;

    /**
     * electricCurrentA, electricCurrentB and electricCurrentC, like the powerA..C and voltageA..C
     * fields, are separate JTextViews bound to distinct ids. Nothing here ties one to another.
     */
    @NonNull
    public final JTextView electricCurrentA;

    @NonNull
    public final JTextView electricCurrentB;

    @NonNull
    public final JTextView electricCurrentC;

    /**
     * Holds the container view only. Which fragment, if any, goes into it is not decided in this
     * class.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * fullScreen and fullScreen2 are two distinct JImageViews with their own ids. Both are
     * required.
     */
    @NonNull
    public final JImageView fullScreen;

    @NonNull
    public final JImageView fullScreen2;

    @NonNull
    public final LinearLayout gridGroup;

    @NonNull
    public final JTextView ip;

    /**
     * A chart view from the MPAndroidChart library that is plainly imported here. The binding only
     * keeps the reference and leaves chart setup to whoever uses it.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final JTextView monthPower;

    @NonNull
    public final JTextView powerA;

    @NonNull
    public final JTextView powerB;

    @NonNull
    public final JTextView powerC;

    @NonNull
    public final JRecyclerView recyclerView;

    @NonNull
    public final JTextView registerTime;

    @NonNull
    public final JTextView stationAddress;

    @NonNull
    public final JTextView stationName;

    @NonNull
    public final JTextView todayPower;

    @NonNull
    public final JTextView voltageA;

    @NonNull
    public final JTextView voltageB;

    @NonNull
    public final JTextView voltageC;

    @NonNull
    public final JTextView yearPower;

    /**
     * Every parameter except the first three and a few others is a JTextView, and they are matched
     * purely by position. If two same-typed arguments are swapped at the call in bind, it still
     * compiles but binds each field to the wrong view. This order must stay in step with the
     * lookup order and the call in bind.
     */
    private ActivityDeviceDetailsBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout deviceInfoGroup, @NonNull JTextView deviceModel,
            @NonNull JTextView deviceName, @NonNull JTextView deviceSn,
            @NonNull JTextView deviceType, @NonNull JTextView electricCurrentA,
            @NonNull JTextView electricCurrentB, @NonNull JTextView electricCurrentC,
            @NonNull FragmentContainerView fragmentContainerView, @NonNull JImageView fullScreen,
            @NonNull JImageView fullScreen2, @NonNull LinearLayout gridGroup, @NonNull JTextView ip,
            @NonNull LineChart lineChart, @NonNull JTextView monthPower, @NonNull JTextView powerA,
            @NonNull JTextView powerB, @NonNull JTextView powerC,
            @NonNull JRecyclerView recyclerView, @NonNull JTextView registerTime,
            @NonNull JTextView stationAddress, @NonNull JTextView stationName,
            @NonNull JTextView todayPower, @NonNull JTextView voltageA, @NonNull JTextView voltageB,
            @NonNull JTextView voltageC, @NonNull JTextView yearPower) {
        // The references are stored exactly as passed. No views are created or copied.
        this.rootView = rootView;
        this.deviceInfoGroup = deviceInfoGroup;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.electricCurrentA = electricCurrentA;
        this.electricCurrentB = electricCurrentB;
        this.electricCurrentC = electricCurrentC;
        this.fragmentContainerView = fragmentContainerView;
        this.fullScreen = fullScreen;
        this.fullScreen2 = fullScreen2;
        this.gridGroup = gridGroup;
        this.ip = ip;
        this.lineChart = lineChart;
        this.monthPower = monthPower;
        this.powerA = powerA;
        this.powerB = powerB;
        this.powerC = powerC;
        this.recyclerView = recyclerView;
        this.registerTime = registerTime;
        this.stationAddress = stationAddress;
        this.stationName = stationName;
        this.todayPower = todayPower;
        this.voltageA = voltageA;
        this.voltageB = voltageB;
        this.voltageC = voltageC;
        this.yearPower = yearPower;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so the root gets no layout params from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself and
        // not parent. The optional addView that follows then needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id and only then tests the result. That way, when a break
     * happens, id names the view that was not found.
     */
    @NonNull
    public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The lookups run in the same order as the constructor parameters, which is
            // alphabetical by id name. As a result, the first missing view in that order is the
            // only one reported.
            id = R.id.deviceInfoGroup;
            LinearLayout deviceInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoGroup == null) {
                break missingId;
            }

            id = R.id.deviceModel;
            JTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
            if (deviceModel == null) {
                break missingId;
            }

            id = R.id.deviceName;
            JTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.deviceSn;
            JTextView deviceSn = ViewBindings.findChildViewById(rootView, id);
            if (deviceSn == null) {
                break missingId;
            }

            id = R.id.deviceType;
            JTextView deviceType = ViewBindings.findChildViewById(rootView, id);
            if (deviceType == null) {
                break missingId;
            }

            id = R.id.electricCurrentA;
            JTextView electricCurrentA = ViewBindings.findChildViewById(rootView, id);
            if (electricCurrentA == null) {
                break missingId;
            }

            id = R.id.electricCurrentB;
            JTextView electricCurrentB = ViewBindings.findChildViewById(rootView, id);
            if (electricCurrentB == null) {
                break missingId;
            }

            id = R.id.electricCurrentC;
            JTextView electricCurrentC = ViewBindings.findChildViewById(rootView, id);
            if (electricCurrentC == null) {
                break missingId;
            }

            id = R.id.fragmentContainerView;
            // findChildViewById infers its return type from the variable it is assigned to. If the
            // layout declares a different view class under this id, the failure is a
            // ClassCastException at this assignment, not the null check below.
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView,
                    id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.fullScreen;
            JImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.fullScreen2;
            JImageView fullScreen2 = ViewBindings.findChildViewById(rootView, id);
            if (fullScreen2 == null) {
                break missingId;
            }

            id = R.id.gridGroup;
            LinearLayout gridGroup = ViewBindings.findChildViewById(rootView, id);
            if (gridGroup == null) {
                break missingId;
            }

            id = R.id.ip;
            JTextView ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
                break missingId;
            }

            id = R.id.lineChart;
            // A null result here means the layout has no view with the lineChart id under
            // rootView. In that case the lookups for monthPower through yearPower are skipped.
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.monthPower;
            JTextView monthPower = ViewBindings.findChildViewById(rootView, id);
            if (monthPower == null) {
                break missingId;
            }

            id = R.id.powerA;
            JTextView powerA = ViewBindings.findChildViewById(rootView, id);
            if (powerA == null) {
                break missingId;
            }

            id = R.id.powerB;
            JTextView powerB = ViewBindings.findChildViewById(rootView, id);
            if (powerB == null) {
                break missingId;
            }

            id = R.id.powerC;
            JTextView powerC = ViewBindings.findChildViewById(rootView, id);
            if (powerC == null) {
                break missingId;
            }

            // The ids for this layout's views come from the app's own R class, not from the
            // RecyclerView library's R. The library's R only defines attributes and its own helper
            // ids.
            id = R.id.recyclerView;
            JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.registerTime;
            JTextView registerTime = ViewBindings.findChildViewById(rootView, id);
            if (registerTime == null) {
                break missingId;
            }

            id = R.id.stationAddress;
            JTextView stationAddress = ViewBindings.findChildViewById(rootView, id);
            if (stationAddress == null) {
                break missingId;
            }

            id = R.id.stationName;
            JTextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            id = R.id.todayPower;
            JTextView todayPower = ViewBindings.findChildViewById(rootView, id);
            if (todayPower == null) {
                break missingId;
            }

            id = R.id.voltageA;
            JTextView voltageA = ViewBindings.findChildViewById(rootView, id);
            if (voltageA == null) {
                break missingId;
            }

            id = R.id.voltageB;
            JTextView voltageB = ViewBindings.findChildViewById(rootView, id);
            if (voltageB == null) {
                break missingId;
            }

            id = R.id.voltageC;
            JTextView voltageC = ViewBindings.findChildViewById(rootView, id);
            if (voltageC == null) {
                break missingId;
            }

            // Last of the 27 checks. Passing it means every required view was found.
            id = R.id.yearPower;
            JTextView yearPower = ViewBindings.findChildViewById(rootView, id);
            if (yearPower == null) {
                break missingId;
            }

            // The cast expects the ScrollView root of activity_device_details and throws
            // ClassCastException for any other root type.
            return new ActivityDeviceDetailsBinding((ScrollView) rootView, deviceInfoGroup,
                    deviceModel, deviceName, deviceSn, deviceType, electricCurrentA,
                    electricCurrentB, electricCurrentC, fragmentContainerView, fullScreen,
                    fullScreen2, gridGroup, ip, lineChart, monthPower, powerA, powerB, powerC,
                    recyclerView, registerTime, stationAddress, stationName, todayPower, voltageA,
                    voltageB, voltageC, yearPower);
        }
        // id still holds the failing lookup. For example, if ip is absent, id was set to R.id.ip,
        // the break skipped lineChart through yearPower, and the full resource name of ip goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
