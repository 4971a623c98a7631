/*
 * Binds the activity_guide layout, which has two image views and seven text views under a
 * LinearLayout root. bind finds all nine by id and passes them straight to the private
 * constructor. The inflate overloads only produce the root and hand it to bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgMaleNovel;
    @NonNull
    public final ImageView imgFemaleNovel;
    @NonNull
    public final TextView male;
    @NonNull
    public final TextView female;
    @NonNull
    public final TextView traditionalChinese;
    @NonNull
    public final TextView simplifiedChinese;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView firstOption;
    @NonNull
    public final TextView secondOption;

    /**
     * Seven parameters share the TextView type, so only position ties each argument to its field.
     * The order here must match the argument list in bind, since a swap compiles and binds the
     * wrong view.
     */
    private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMaleNovel,
                                 @NonNull ImageView imgFemaleNovel, @NonNull TextView male,
                                 @NonNull TextView female, @NonNull TextView traditionalChinese,
                                 @NonNull TextView simplifiedChinese, @NonNull TextView start,
                                 @NonNull TextView firstOption, @NonNull TextView secondOption) {
        this.rootView = rootView;
        this.imgMaleNovel = imgMaleNovel;
        this.imgFemaleNovel = imgFemaleNovel;
        this.male = male;
        this.female = female;
        this.traditionalChinese = traditionalChinese;
        this.simplifiedChinese = simplifiedChinese;
        this.start = start;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches. Attaching, when
        // asked for, is a separate addView, so the binding always starts from the inflated layout.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so each result is cast to the matching constructor
        // parameter type at this call. A view whose id matches but whose class does not throws
        // ClassCastException here, and the root cast likewise needs a LinearLayout root.
        return new ActivityGuideBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.img_male_novel),
                ViewBindings.findChildViewById(rootView, R.id.img_female_novel),
                ViewBindings.findChildViewById(rootView, R.id.male),
                ViewBindings.findChildViewById(rootView, R.id.female),
                ViewBindings.findChildViewById(rootView, R.id.traditional_chinese),
                ViewBindings.findChildViewById(rootView, R.id.simplified_chinese),
                ViewBindings.findChildViewById(rootView, R.id.start),
                ViewBindings.findChildViewById(rootView, R.id.first_option),
                ViewBindings.findChildViewById(rootView, R.id.second_option));
    }
}
