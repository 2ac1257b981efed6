/*
 * Binds the settings-screen layout: a RelativeLayout root, a back ImageView, six SettingItem
 * entries, a toolbar RelativeLayout and a title TextView. Both inflate overloads inflate
 * nc_camera_activity_setting and pass the tree to bind, which can also take a tree the caller
 * already has. bind looks up each of the nine children by id in declaration order and stops at the
 * first one that is missing. That means a binding exists only when the whole set was found, and
 * its fields are fixed for its lifetime.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.startup.AppResources;
import app.camera.ViewIds;

import li.protect.strings.runtime.StringDecoder;

import fenvolor.SettingItem;

/**
 * ViewBinding for the nc_camera_activity_setting layout.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Always the view passed to bind, cast to RelativeLayout; getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SettingItem preferenceAbout;

    @NonNull
    public final SettingItem preferenceAuthorizationSetting;

    @NonNull
    public final SettingItem preferencePersonalInformation;

    @NonNull
    public final SettingItem preferencePrivacyPolicy;

    @NonNull
    public final SettingItem preferenceTermsOfService;

    @NonNull
    public final SettingItem preferenceThirdPartyInformation;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView systemTitleBar;

    public ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull SettingItem preferenceAbout,
            @NonNull SettingItem preferenceAuthorizationSetting, @NonNull SettingItem preferencePersonalInformation,
            @NonNull SettingItem preferencePrivacyPolicy, @NonNull SettingItem preferenceTermsOfService,
            @NonNull SettingItem preferenceThirdPartyInformation, @NonNull RelativeLayout rlToolbar,
            @NonNull TextView systemTitleBar) {
        // The constructor only stores its arguments; the guarantee that none of them is null comes
        // from bind, not from here.
        this.root = rootView;
        this.ivBack = ivBack;
        this.preferenceAbout = preferenceAbout;
        this.preferenceAuthorizationSetting = preferenceAuthorizationSetting;
        this.preferencePersonalInformation = preferencePersonalInformation;
        this.preferencePrivacyPolicy = preferencePrivacyPolicy;
        this.preferenceTermsOfService = preferenceTermsOfService;
        this.preferenceThirdPartyInformation = preferenceThirdPartyInformation;
        this.rlToolbar = rlToolbar;
        this.systemTitleBar = systemTitleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching; the root is left for the
        // caller to add to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attach is always false
        // here, and addView performs the attach separately when attachToParent is true.
        View root = inflater.inflate(AppResources.nc_camera_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Look up each child view; a missing one ends the lookup and is reported by resource name.
        int id;
        // The labeled block lets any of the nine null checks jump to the error path while id keeps
        // the value that failed.
        missingId: {
            id = ViewIds.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.preference_about;
            // findViewById infers SettingItem from the assignment, so a view of another type that
            // carries this id makes the lookup throw ClassCastException instead of returning null.
            SettingItem preferenceAbout = rootView.findViewById(id);
            if (preferenceAbout == null) {
                break missingId;
            }

            id = ViewIds.preference_authorization_setting;
            SettingItem preferenceAuthorizationSetting = rootView.findViewById(id);
            if (preferenceAuthorizationSetting == null) {
                break missingId;
            }

            id = ViewIds.preference_personal_information;
            SettingItem preferencePersonalInformation = rootView.findViewById(id);
            if (preferencePersonalInformation == null) {
                break missingId;
            }

            id = ViewIds.preference_privacy_policy;
            SettingItem preferencePrivacyPolicy = rootView.findViewById(id);
            if (preferencePrivacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.preference_terms_of_service;
            SettingItem preferenceTermsOfService = rootView.findViewById(id);
            if (preferenceTermsOfService == null) {
                break missingId;
            }

            id = ViewIds.preference_third_party_information;
            SettingItem preferenceThirdPartyInformation = rootView.findViewById(id);
            if (preferenceThirdPartyInformation == null) {
                break missingId;
            }

            id = ViewIds.rl_toolbar;
            RelativeLayout rlToolbar = rootView.findViewById(id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = ViewIds.system_title_bar;
            TextView systemTitleBar = rootView.findViewById(id);
            if (systemTitleBar == null) {
                break missingId;
            }

            // The constructor is called only once all nine lookups are non-null; the argument
            // order must match its parameter list, since several parameters share the SettingItem
            // type and a swap would still compile.
            return new ActivitySettingBinding((RelativeLayout) rootView, ivBack, preferenceAbout,
                    preferenceAuthorizationSetting, preferencePersonalInformation, preferencePrivacyPolicy,
                    preferenceTermsOfService, preferenceThirdPartyInformation, rlToolbar, systemTitleBar);
        }
        // getResourceName produces the package:type/entry form of the failing id; if the id is
        // unknown to Resources, it throws NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The result is a NullPointerException whose message ends with that resource name, which
        // tells the maintainer which required view the layout lacks.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
