/*
 * Generic host activity that shows one fragment chosen by class name from its launch intent.
 * startWithFragment puts the caller's arguments and the fragment class name into the intent.
 * initView reads them back, builds the fragment through the fragment manager's factory, reuses an
 * attached fragment with the same simple name and puts it in the common container. The field keeps
 * the fragment so that activity results can be forwarded to it.
 */
package io.legado.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.databinding.LayoutCommonBaseBinding;

import java.util.List;

public class CommonBaseActivity extends BaseActivity {

    public Fragment fragment;

    @NonNull
    @Override
    public  ViewBinding getBinding(){
        return  LayoutCommonBaseBinding.inflate(this.getLayoutInflater());
    }

    public static void startWithFragment(@NonNull Context context,
                                  @NonNull Class<? extends Fragment> clazz,
                                  Bundle args) {
        String fragmentName = clazz.getName();
        Intent intent = new Intent(context, CommonBaseActivity.class);
        // The class name is added after the copied arguments, so it overrides any key in args with
        // the same name.
        intent.putExtras(args);
        intent.putExtra("intent-fragment-type", fragmentName);
        context.startActivity(intent);
    }

    @Override
    public void setTitle(CharSequence title) {
        // 标题不显示
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        TextUtils.isEmpty(getIntent().getStringExtra("intent-title"));

        try {
            if (this.fragment == null && this.getIntent() != null) {
                String fragmentStr = this.getIntent().getStringExtra("intent-fragment-type");
                if (fragmentStr != null) {
                    Bundle args = this.getIntent().getExtras();
                    FragmentFactory fragmentFactory = this.getSupportFragmentManager().getFragmentFactory();
                    // The factory needs a public no-argument constructor, and all intent extras,
                    // including the type key, become the fragment's arguments.
                    this.fragment = fragmentFactory.instantiate(this.getClassLoader(), fragmentStr);
                    this.fragment.setArguments(args);
                }

                // 复用已存在的同类 fragment
                if (this.fragment != null) {
                    List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
                    for (int i = 0; i < fragments.size(); i++) {
                        // If the manager still holds a fragment of this class, that instance and
                        // its state replace the freshly built one.
                        if (fragments.get(i).getClass().getSimpleName().equals(this.fragment.getClass().getSimpleName())) {
                            this.fragment = fragments.get(i);
                            break;
                        }
                    }
                    FragmentTransaction fm = this.getSupportFragmentManager().beginTransaction();
                    // The simple class name doubles as the tag, matching the name used in the
                    // lookup.
                    fm.replace(R.id.common_layout, fragment, fragment.getClass().getSimpleName());
                    fm.commitAllowingStateLoss();
                    fm.show(fragment);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class name, is only printed, and the container stays
            // empty.
            System.out.println(e);
        }

        boolean isReplace = this.getIntent().getBooleanExtra("intent_viewpager", false);
        if (!isReplace){
            this.getIntent().getStringExtra("intent-fragment-type");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when a fragment was created.
        if (this.fragment != null) {
            this.fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
