/*
 * Shows a single-choice list of concentration labels as checkboxes and remembers one selected
 * index. Clicking a row keeps that box checked and reports its position to the listener. If the
 * position differs from the remembered one, the old row is refreshed so its rebind unchecks it,
 * and the new position is stored. The first selection comes from the constructor; an index outside
 * the array leaves every row unchecked.
 */
package com.synero.lot.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;

public class ConcentrationSelectAdapter extends RecyclerView.Adapter<ConcentrationSelectAdapter.ConcentrationViewHolder> {
  private String[]                 concentrations;
  private int                      selectedConcentration;
  private OnCheckedChangeListener  onCheckedChangeListener;

  public ConcentrationSelectAdapter(String[] concentrations, int selectedConcentration) {
    this.concentrations = concentrations;
    this.selectedConcentration = selectedConcentration;
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
    this.onCheckedChangeListener = onCheckedChangeListener;
  }

  @Override
  public ConcentrationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_concentration_item, viewGroup, false);
    return new ConcentrationViewHolder(view);
  }

  @Override public void onBindViewHolder(ConcentrationViewHolder concentrationViewHolder, final int position) {
    // The checked state is worked out from selectedConcentration on every bind, so a recycled
    // checkbox never keeps the state of the row it showed before.
    concentrationViewHolder.cbConcentration.setChecked(position == selectedConcentration);
    concentrationViewHolder.cbConcentration.setText(concentrations[position]);
    // Example: with row 2 selected, a click on row 0 reports 0, refreshes row 2 so it rebinds
    // unchecked, and stores 0. A second click on row 0 keeps it checked and reports 0 again, but
    // refreshes nothing.
    concentrationViewHolder.cbConcentration.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A click on the selected row must not leave it unchecked.
        ((CheckBox) v).setChecked(true);
        if (onCheckedChangeListener != null) {
          // The listener runs before selectedConcentration is updated, so at that moment the
          // adapter still holds the previous selection.
          onCheckedChangeListener.onConcentrationClick(position);
        }
        // uncheck the previously selected item
        if (selectedConcentration != position) {
          notifyItemChanged(selectedConcentration);
          selectedConcentration = position;
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null array is treated as zero rows.
    return concentrations != null ? concentrations.length : 0;
  }

  static class ConcentrationViewHolder extends RecyclerView.ViewHolder {
    CheckBox cbConcentration;

    ConcentrationViewHolder(View itemView) {
      super(itemView);
      cbConcentration = itemView.findViewById(R.id.cbConcentration);
    }
  }


  public interface OnCheckedChangeListener {

    void onConcentrationClick(int concentration);
  }
}
