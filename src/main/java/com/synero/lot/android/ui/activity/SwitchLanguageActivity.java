/*
 * Shows a list of languages and lets the user pick one, under a title bar whose back button closes
 * the screen. On creation it reads the language code of the app's current locale and looks it up
 * in the view model's map to get a display string resource. It stores that string as both the
 * saved and the selected language before building the list, so the adapter starts with the current
 * choice marked. Tapping a row only updates the selection in the view model, while newSaveLanguage
 * restarts the app from MainActivity in a fresh task.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivitySwitchLanguageBinding;
import com.synero.lot.android.navigator.SwitchLanguageNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.LanguageAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.LanguageUtils;
import com.synero.lot.android.viewmodel.SwitchLanguageVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class SwitchLanguageActivity extends BaseActivity<ActivitySwitchLanguageBinding, SwitchLanguageVM> implements SwitchLanguageNav, TitleNav, LanguageAdapter.OnSelectLanguageListener {

    private ActivitySwitchLanguageBinding binding;
    private SwitchLanguageVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.languageTitle.setTitleVM(titleVM);
        // If the current language code has no entry in the map, get returns null and unboxing it
        // for getString throws. The catch swallows that, and the list is still built with whatever
        // selection the view model already holds.
        try {
            String appLanguage = LanguageUtils.getSetLocale().getLanguage();
            // The map must be filled before getLanMap is read on the next line.
            viewModel.initMyMap();
            // the language map holds string resource ids keyed by language code
            String savedLanguage = getString(viewModel.getLanMap().get(appLanguage));
            viewModel.saveLanguageSec(savedLanguage);
            viewModel.setSelectLanguage(savedLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLanguage.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider)
                .colorResId(R.color.colorDivider)
                .positionInsideItem(true)
                .build());
        // The adapter is given the selection set in onCreate, so initData must run after that
        // block.
        LanguageAdapter languageAdapter = new LanguageAdapter(viewModel.initLanguageList(), viewModel.getSelectLanguage());
        // Method reference to selectLanguage, which ignores the position argument.
        languageAdapter.setOnSelectLanguageListener(this::selectLanguage);
        binding.rvLanguage.setAdapter(languageAdapter);
    }

    @Override
    public int getBindingVariable() {
        return 27;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.set_language);
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public void operate() {

    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.save);
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    public SwitchLanguageVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(SwitchLanguageVM.class);
        return viewModel;
    }

    @Override
    public void selectLanguage(String language, int pos) {
        viewModel.setSelectLanguage(language);
    }

    @Override
    public void newSaveLanguage() {
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, this one
        // included, and starts MainActivity as the new root, so all screens are created again from
        // scratch.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
