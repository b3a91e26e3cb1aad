/*
 * Edits a list of radar work settings, one entry per selectable item, through a five-column
 * selector grid, two number wheels and two text fields. onCreateView picks a Bluetooth or network
 * view model by isBt and binds it. It then runs initData, which loads the arguments into the view
 * model and shows the selected entry, before initEvents, which makes each control write back into
 * the view model's list. Choosing another grid item through onWeekCheckedChanged moves the select
 * index and reloads the controls. save hands the work to the view model, and the dialog closes
 * when a WORK_TIME_FREQUENCY_SAVE event arrives on the main thread.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.contrarywind.listener.OnItemSelectedListener;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.RadarWorkSettingBinding;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.ui.adapter.NumericWheelAdapter;
import com.synero.lot.android.ui.adapter.RadarSelectAdapter;
import com.synero.lot.android.viewmodel.BleRadarSettingDialogVM;
import com.synero.lot.android.viewmodel.NetRadarSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarSettingDialog extends RadarSettingBaseDialog {

    protected static final String TAG = RadarSettingDialog.class.getCanonicalName();

    /**
     * Kept as a field because initData, initEvents and onWeekCheckedChanged all reach the wheels
     * and text fields after the view is built.
     */
    private RadarWorkSettingBinding binding;

    /**
     * Held so the listeners can turn a wheel position back into a value; the period wheel spans 1
     * to 60 and the people wheel 1 to 100, so value v sits at position v - 1.
     */
    private NumericWheelAdapter wlPeriodMinuteWheelAdapter;
    private NumericWheelAdapter wlNumberPeopleWheelAdapter;


    /**
     * The view model must be chosen and given this dialog as navigator before initData, because
     * initData reads its list and select index. Listeners are attached last, so the values
     * initData puts into the controls are not written back through them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.radar_work_setting, container, false);
        View view = binding.getRoot();
        if (isBt) {
            viewModel = new ViewModelProvider(this).get(BleRadarSettingDialogVM.class);
        } else {
            viewModel = new ViewModelProvider(this).get(NetRadarSettingDialogVM.class);
        }
        binding.setRadarSettingDialogVM(viewModel);
        viewModel.setNavigator(this);
        initData();
        initEvents();
        return view;
    }

    private void initData() {
        // Arguments go to the view model first so the list and select index exist before the grid
        // and wheels are built; without arguments that step is skipped and the view model's own
        // state is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.initData(bundle);
        }
        // The grid labels come from the radarGearText array, and checking an item calls
        // onWeekCheckedChanged.
        RadarSelectAdapter radarSelectAdapter =
                new RadarSelectAdapter(getResources().getStringArray(R.array.radarGearText), viewModel.getSelectIndex(), 1);
        // Five items per row.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.rvWeek.setAdapter(radarSelectAdapter);
        radarSelectAdapter.setOnRadarCheckedChangeListener(this::onWeekCheckedChanged);
        radarSelectAdapter.setRecyclerView(binding.rvWeek);

        // Non-cyclic wheels stop at their ends instead of wrapping from the last value back to the
        // first.
        binding.wlPeriodMinute.setCyclic(false);
        binding.wlPeriodMinute.setTextSize(20);
        binding.wlPeriodMinute.setItemsVisibleCount(4);
        binding.wlPeriodMinute.setLineSpacingMultiplier(2.5f);
        wlPeriodMinuteWheelAdapter = new NumericWheelAdapter(1, 60);
        binding.wlPeriodMinute.setAdapter(wlPeriodMinuteWheelAdapter);

        binding.wlNumberPeople.setCyclic(false);
        binding.wlNumberPeople.setTextSize(20);
        binding.wlNumberPeople.setItemsVisibleCount(4);
        binding.wlNumberPeople.setLineSpacingMultiplier(2.5f);
        wlNumberPeopleWheelAdapter = new NumericWheelAdapter(1, 100);
        binding.wlNumberPeople.setAdapter(wlNumberPeopleWheelAdapter);

        ArrayList<RadarSettingBean> radarSettingBeanList = viewModel.getRadarSettingBeanList();
        if (radarSettingBeanList != null && radarSettingBeanList.size() > 0) {
            // Here the select index counts from 1: a null index or one below 1 falls back to entry
            // 0, and an index of 3 loads entry 2.
            int selectWeek = 0;
            if (viewModel.getSelectIndex() != null && viewModel.getSelectIndex() >= 1) {
                selectWeek = viewModel.getSelectIndex() - 1;
            }
            // Values become wheel positions by subtracting 1, so a period of 15 minutes selects
            // position 14 and 40 people selects position 39.
            binding.wlPeriodMinute.setCurrentItem(radarSettingBeanList.get(selectWeek).getPeriodMinute() - 1);
            binding.wlNumberPeople.setCurrentItem(radarSettingBeanList.get(selectWeek).getNumberPeople() - 1);
            binding.wlWorkSecond.setText(String.valueOf(radarSettingBeanList.get(selectWeek).getWorkSec()));
            binding.wlPauseSecond.setText(String.valueOf(radarSettingBeanList.get(selectWeek).getPauseSec()));
        }
    }

    private RadarSettingBean getRadarSettingBeanByIndex() {
        // Uses the select index as the list position with no offset; the people wheel and both
        // text fields write through the entry returned here.
        return viewModel.getRadarSettingBeanList().get(viewModel.getSelectIndex());
    }

    private void initEvents() {
        // The period minute is copied into every entry of the list, not just the selected one, so
        // after the wheel moves all entries share that period.
        binding.wlPeriodMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                ArrayList<RadarSettingBean> radarSettingBeanList = viewModel.getRadarSettingBeanList();
                Integer periodMinute = wlPeriodMinuteWheelAdapter.getItem(index);
                for (RadarSettingBean radarSettingBean : radarSettingBeanList) {
                    radarSettingBean.setPeriodMinute(periodMinute);
                }
            }
        });

        binding.wlNumberPeople.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The number of people, by contrast, changes only the entry at the current select
                // index.
                RadarSettingBean radarSettingBean = getRadarSettingBeanByIndex();
                radarSettingBean.setNumberPeople(wlNumberPeopleWheelAdapter.getItem(index));
            }
        });

        binding.wlWorkSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String workSecond = s.toString();
                // An empty field is ignored, so clearing it keeps the entry's last value;
                // Integer.parseInt throws on text that is not a whole number within int range.
                if (!workSecond.isEmpty()) {
                    int second = Integer.parseInt(workSecond);
                    RadarSettingBean radarSettingBean = getRadarSettingBeanByIndex();
                    radarSettingBean.setWorkSec(second);
                }
            }
        });

        binding.wlPauseSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pauseSecond = s.toString();
                // Same rule as the work field: empty text leaves the pause value unchanged.
                if (!pauseSecond.isEmpty()) {
                    int second = Integer.parseInt(pauseSecond);
                    RadarSettingBean radarSettingBean = getRadarSettingBeanByIndex();
                    radarSettingBean.setPauseSec(second);
                }
            }
        });
    }

    /**
     * Only starts the save in the view model; the dialog stays open until receiveBean handles the
     * matching event.
     */
    public void save() {
        viewModel.setRadarSetting();
    }


    /**
     * EventBus runs this on the main thread because it hides the loading indicator and dismisses
     * the dialog, both of which touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY_SAVE save_bean) {
        hideLoading();
        if (onRadarSettingListener != null) {
        }
        dismiss();
    }

    /**
     * Deselecting an item does nothing; selecting one moves the view model's select index and then
     * shows that item's entry, reading the list at dayOfWeek directly. For example, dayOfWeek 2
     * with a 30-minute period sets the period wheel to position 29.
     */
    public void onWeekCheckedChanged(int dayOfWeek, boolean isSelect) {
        if (isSelect) {
            viewModel.updateSelectIndex(dayOfWeek);
            ArrayList<RadarSettingBean> radarSettingBeans = viewModel.getRadarSettingBeanList();
            if (radarSettingBeans != null && radarSettingBeans.size() > 0) {
                binding.wlPeriodMinute.setCurrentItem(radarSettingBeans.get(dayOfWeek).getPeriodMinute() - 1);
                binding.wlNumberPeople.setCurrentItem(radarSettingBeans.get(dayOfWeek).getNumberPeople() - 1);
                binding.wlWorkSecond.setText(String.valueOf(radarSettingBeans.get(dayOfWeek).getWorkSec()));
                binding.wlPauseSecond.setText(String.valueOf(radarSettingBeans.get(dayOfWeek).getPauseSec()));
            }
        }
    }
}
