/*
 * Binds the views of the activity_lan_threshold layout, whose root is a ScrollView, to 39 typed
 * public fields, each either an ItemSwitch or an ItemView. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order, stops at the
 * first one that is absent, and throws a NullPointerException that names that id's resource. When
 * every lookup succeeds, bind passes the root and all children to the private constructor, so a
 * returned binding never holds a null field.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.ItemSwitch;
import com.talvalia.jiadian.ui.widget.ItemView;

public final class ActivityLanThresholdBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot, so callers always get
   * it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every field whose name contains Enable is an ItemSwitch, and every other one is an ItemView.
   * Each field type must match the view class in the layout, because bind assigns each lookup
   * result straight to that type.
   */
  @NonNull
  public final ItemSwitch ARCAEnable;

  @NonNull
  public final ItemView ARCAge;

  @NonNull
  public final ItemView ARCAgi;

  @NonNull
  public final ItemView ARCAgr;

  @NonNull
  public final ItemView ARCAgt;

  @NonNull
  public final ItemSwitch ARCEnable;

  @NonNull
  public final ItemView BCDPA;

  @NonNull
  public final ItemSwitch BCDPAEnable;

  @NonNull
  public final ItemSwitch BCDPEnable;

  @NonNull
  public final ItemView BCDPV;

  @NonNull
  public final ItemSwitch CSUEnablePI;

  @NonNull
  public final ItemSwitch PICAEnable;

  @NonNull
  public final ItemSwitch PICEnable;

  @NonNull
  public final ItemSwitch PTLKAEnable;

  @NonNull
  public final ItemSwitch PTLKEnable;

  @NonNull
  public final ItemView PTLKOA;

  @NonNull
  public final ItemView PTLKOV;

  @NonNull
  public final ItemSwitch PTOAAEnable;

  @NonNull
  public final ItemView PTOAALim;

  @NonNull
  public final ItemSwitch PTOAEnable;

  @NonNull
  public final ItemView PTOALim;

  @NonNull
  public final ItemView PTORAN;

  @NonNull
  public final ItemView PTORAV;

  @NonNull
  public final ItemSwitch PTOTAEnable;

  @NonNull
  public final ItemView PTOTALim;

  @NonNull
  public final ItemSwitch PTOTEnable;

  @NonNull
  public final ItemView PTOTLim;

  @NonNull
  public final ItemSwitch PTOVAEnable;

  @NonNull
  public final ItemView PTOVAN;

  @NonNull
  public final ItemView PTOVAV;

  @NonNull
  public final ItemSwitch PTOVEnable;

  @NonNull
  public final ItemSwitch PTUVAEnable;

  @NonNull
  public final ItemView PTUVAN;

  @NonNull
  public final ItemView PTUVARN;

  @NonNull
  public final ItemView PTUVARV;

  @NonNull
  public final ItemView PTUVAV;

  @NonNull
  public final ItemSwitch PTUVEnable;

  @NonNull
  public final ItemSwitch TPICAEnable;

  @NonNull
  public final ItemSwitch TPICEnable;

  /**
   * The constructor is private, so only bind builds a binding, and bind calls it only after every
   * lookup has returned a view. The argument order must match bind's return statement. Most
   * parameters share a type, so swapping two ItemView arguments would still compile and bind the
   * wrong view to a field.
   */
  private ActivityLanThresholdBinding(@NonNull ScrollView rootView, @NonNull ItemSwitch ARCAEnable,
      @NonNull ItemView ARCAge, @NonNull ItemView ARCAgi, @NonNull ItemView ARCAgr,
      @NonNull ItemView ARCAgt, @NonNull ItemSwitch ARCEnable, @NonNull ItemView BCDPA,
      @NonNull ItemSwitch BCDPAEnable, @NonNull ItemSwitch BCDPEnable, @NonNull ItemView BCDPV,
      @NonNull ItemSwitch CSUEnablePI, @NonNull ItemSwitch PICAEnable, @NonNull ItemSwitch PICEnable,
      @NonNull ItemSwitch PTLKAEnable, @NonNull ItemSwitch PTLKEnable, @NonNull ItemView PTLKOA,
      @NonNull ItemView PTLKOV, @NonNull ItemSwitch PTOAAEnable, @NonNull ItemView PTOAALim,
      @NonNull ItemSwitch PTOAEnable, @NonNull ItemView PTOALim, @NonNull ItemView PTORAN,
      @NonNull ItemView PTORAV, @NonNull ItemSwitch PTOTAEnable, @NonNull ItemView PTOTALim,
      @NonNull ItemSwitch PTOTEnable, @NonNull ItemView PTOTLim, @NonNull ItemSwitch PTOVAEnable,
      @NonNull ItemView PTOVAN, @NonNull ItemView PTOVAV, @NonNull ItemSwitch PTOVEnable,
      @NonNull ItemSwitch PTUVAEnable, @NonNull ItemView PTUVAN, @NonNull ItemView PTUVARN,
      @NonNull ItemView PTUVARV, @NonNull ItemView PTUVAV, @NonNull ItemSwitch PTUVEnable,
      @NonNull ItemSwitch TPICAEnable, @NonNull ItemSwitch TPICEnable) {
    this.rootView = rootView;
    this.ARCAEnable = ARCAEnable;
    this.ARCAge = ARCAge;
    this.ARCAgi = ARCAgi;
    this.ARCAgr = ARCAgr;
    this.ARCAgt = ARCAgt;
    this.ARCEnable = ARCEnable;
    this.BCDPA = BCDPA;
    this.BCDPAEnable = BCDPAEnable;
    this.BCDPEnable = BCDPEnable;
    this.BCDPV = BCDPV;
    this.CSUEnablePI = CSUEnablePI;
    this.PICAEnable = PICAEnable;
    this.PICEnable = PICEnable;
    this.PTLKAEnable = PTLKAEnable;
    this.PTLKEnable = PTLKEnable;
    this.PTLKOA = PTLKOA;
    this.PTLKOV = PTLKOV;
    this.PTOAAEnable = PTOAAEnable;
    this.PTOAALim = PTOAALim;
    this.PTOAEnable = PTOAEnable;
    this.PTOALim = PTOALim;
    this.PTORAN = PTORAN;
    this.PTORAV = PTORAV;
    this.PTOTAEnable = PTOTAEnable;
    this.PTOTALim = PTOTALim;
    this.PTOTEnable = PTOTEnable;
    this.PTOTLim = PTOTLim;
    this.PTOVAEnable = PTOVAEnable;
    this.PTOVAN = PTOVAN;
    this.PTOVAV = PTOVAV;
    this.PTOVEnable = PTOVEnable;
    this.PTUVAEnable = PTUVAEnable;
    this.PTUVAN = PTUVAN;
    this.PTUVARN = PTUVARN;
    this.PTUVARV = PTUVARV;
    this.PTUVAV = PTUVAV;
    this.PTUVEnable = PTUVEnable;
    this.TPICAEnable = TPICAEnable;
    this.TPICEnable = TPICEnable;
  }

  /**
   * Returns the same root object that bind received, already cast to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is created with no parent, so the
   * layout_ attributes on its XML root are not turned into LayoutParams, and the caller must
   * attach the root itself.
   */
  @NonNull
  public static ActivityLanThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Passing false
    // keeps the inflater from adding the root, so the addView below runs once and only when asked.
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_lan_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any add, so if a view is missing, this throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one created by inflate. rootView must
   * itself be a ScrollView, or the cast in the return statement throws ClassCastException, but
   * only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityLanThresholdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out past the return and
    // lands at the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.ARCA_Enable;
      // findChildViewById is generic in its result, so the cast to ItemSwitch happens at this
      // assignment. A view of another class under this id throws ClassCastException here, not the
      // missing-view exception.
      ItemSwitch ARCAEnable = ViewBindings.findChildViewById(rootView, id);
      if (ARCAEnable == null) {
        break missingId;
      }

      id = R.id.ARC_Age;
      ItemView ARCAge = ViewBindings.findChildViewById(rootView, id);
      if (ARCAge == null) {
        break missingId;
      }

      id = R.id.ARC_Agi;
      ItemView ARCAgi = ViewBindings.findChildViewById(rootView, id);
      if (ARCAgi == null) {
        break missingId;
      }

      id = R.id.ARC_Agr;
      ItemView ARCAgr = ViewBindings.findChildViewById(rootView, id);
      if (ARCAgr == null) {
        break missingId;
      }

      id = R.id.ARC_Agt;
      ItemView ARCAgt = ViewBindings.findChildViewById(rootView, id);
      if (ARCAgt == null) {
        break missingId;
      }

      id = R.id.ARC_Enable;
      ItemSwitch ARCEnable = ViewBindings.findChildViewById(rootView, id);
      if (ARCEnable == null) {
        break missingId;
      }

      id = R.id.BCDP_A;
      ItemView BCDPA = ViewBindings.findChildViewById(rootView, id);
      if (BCDPA == null) {
        break missingId;
      }

      id = R.id.BCDPA_Enable;
      ItemSwitch BCDPAEnable = ViewBindings.findChildViewById(rootView, id);
      if (BCDPAEnable == null) {
        break missingId;
      }

      id = R.id.BCDP_Enable;
      ItemSwitch BCDPEnable = ViewBindings.findChildViewById(rootView, id);
      if (BCDPEnable == null) {
        break missingId;
      }

      id = R.id.BCDP_V;
      ItemView BCDPV = ViewBindings.findChildViewById(rootView, id);
      if (BCDPV == null) {
        break missingId;
      }

      id = R.id.CSU_EnablePI;
      ItemSwitch CSUEnablePI = ViewBindings.findChildViewById(rootView, id);
      if (CSUEnablePI == null) {
        break missingId;
      }

      id = R.id.PICA_Enable;
      ItemSwitch PICAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PICAEnable == null) {
        break missingId;
      }

      id = R.id.PIC_Enable;
      ItemSwitch PICEnable = ViewBindings.findChildViewById(rootView, id);
      if (PICEnable == null) {
        break missingId;
      }

      id = R.id.PTLKA_Enable;
      ItemSwitch PTLKAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTLKAEnable == null) {
        break missingId;
      }

      id = R.id.PTLK_Enable;
      ItemSwitch PTLKEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTLKEnable == null) {
        break missingId;
      }

      // Worked case: if PTLK_OA is absent, the lookups from ARCA_Enable through PTLK_Enable
      // succeed, id becomes R.id.PTLK_OA, and the break fires. The message then ends in
      // id/PTLK_OA. Later ids such as PTLK_OV are never checked, so only the first missing view is
      // reported.
      id = R.id.PTLK_OA;
      ItemView PTLKOA = ViewBindings.findChildViewById(rootView, id);
      if (PTLKOA == null) {
        break missingId;
      }

      id = R.id.PTLK_OV;
      ItemView PTLKOV = ViewBindings.findChildViewById(rootView, id);
      if (PTLKOV == null) {
        break missingId;
      }

      id = R.id.PTOAA_Enable;
      ItemSwitch PTOAAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOAAEnable == null) {
        break missingId;
      }

      id = R.id.PTOAA_Lim;
      ItemView PTOAALim = ViewBindings.findChildViewById(rootView, id);
      if (PTOAALim == null) {
        break missingId;
      }

      id = R.id.PTOA_Enable;
      ItemSwitch PTOAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOAEnable == null) {
        break missingId;
      }

      id = R.id.PTOA_Lim;
      ItemView PTOALim = ViewBindings.findChildViewById(rootView, id);
      if (PTOALim == null) {
        break missingId;
      }

      id = R.id.PTOR_AN;
      ItemView PTORAN = ViewBindings.findChildViewById(rootView, id);
      if (PTORAN == null) {
        break missingId;
      }

      id = R.id.PTOR_AV;
      ItemView PTORAV = ViewBindings.findChildViewById(rootView, id);
      if (PTORAV == null) {
        break missingId;
      }

      id = R.id.PTOTA_Enable;
      ItemSwitch PTOTAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOTAEnable == null) {
        break missingId;
      }

      id = R.id.PTOTA_Lim;
      ItemView PTOTALim = ViewBindings.findChildViewById(rootView, id);
      if (PTOTALim == null) {
        break missingId;
      }

      id = R.id.PTOT_Enable;
      ItemSwitch PTOTEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOTEnable == null) {
        break missingId;
      }

      id = R.id.PTOT_Lim;
      ItemView PTOTLim = ViewBindings.findChildViewById(rootView, id);
      if (PTOTLim == null) {
        break missingId;
      }

      id = R.id.PTOVA_Enable;
      ItemSwitch PTOVAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOVAEnable == null) {
        break missingId;
      }

      id = R.id.PTOV_AN;
      ItemView PTOVAN = ViewBindings.findChildViewById(rootView, id);
      if (PTOVAN == null) {
        break missingId;
      }

      id = R.id.PTOV_AV;
      ItemView PTOVAV = ViewBindings.findChildViewById(rootView, id);
      if (PTOVAV == null) {
        break missingId;
      }

      id = R.id.PTOV_Enable;
      ItemSwitch PTOVEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTOVEnable == null) {
        break missingId;
      }

      id = R.id.PTUVA_Enable;
      ItemSwitch PTUVAEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTUVAEnable == null) {
        break missingId;
      }

      id = R.id.PTUV_AN;
      ItemView PTUVAN = ViewBindings.findChildViewById(rootView, id);
      if (PTUVAN == null) {
        break missingId;
      }

      id = R.id.PTUV_ARN;
      ItemView PTUVARN = ViewBindings.findChildViewById(rootView, id);
      if (PTUVARN == null) {
        break missingId;
      }

      id = R.id.PTUV_ARV;
      ItemView PTUVARV = ViewBindings.findChildViewById(rootView, id);
      if (PTUVARV == null) {
        break missingId;
      }

      id = R.id.PTUV_AV;
      ItemView PTUVAV = ViewBindings.findChildViewById(rootView, id);
      if (PTUVAV == null) {
        break missingId;
      }

      id = R.id.PTUV_Enable;
      ItemSwitch PTUVEnable = ViewBindings.findChildViewById(rootView, id);
      if (PTUVEnable == null) {
        break missingId;
      }

      id = R.id.TPICA_Enable;
      ItemSwitch TPICAEnable = ViewBindings.findChildViewById(rootView, id);
      if (TPICAEnable == null) {
        break missingId;
      }

      id = R.id.TPIC_Enable;
      ItemSwitch TPICEnable = ViewBindings.findChildViewById(rootView, id);
      if (TPICEnable == null) {
        break missingId;
      }

      // Reached only when none of the 39 lookups broke out, so every argument is non-null.
      return new ActivityLanThresholdBinding((ScrollView) rootView, ARCAEnable, ARCAge, ARCAgi,
          ARCAgr, ARCAgt, ARCEnable, BCDPA, BCDPAEnable, BCDPEnable, BCDPV, CSUEnablePI, PICAEnable,
          PICEnable, PTLKAEnable, PTLKEnable, PTLKOA, PTLKOV, PTOAAEnable, PTOAALim, PTOAEnable,
          PTOALim, PTORAN, PTORAV, PTOTAEnable, PTOTALim, PTOTEnable, PTOTLim, PTOVAEnable, PTOVAN,
          PTOVAV, PTOVEnable, PTUVAEnable, PTUVAN, PTUVARN, PTUVARV, PTUVAV, PTUVEnable,
          TPICAEnable, TPICEnable);
    }
    // getResourceName returns the qualified package:type/entry form, for example a name ending in
    // :id/ARCA_Enable, which is clearer in a crash log than the raw int. If the id is not among
    // the app's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null result, so callers never need to
    // null-check what bind or inflate return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
