/*
 * Supplies a scratch card's picture grid: each cell shows the picture that vUm.RA picks for its
 * Vub's xs() value, and after xs() every cell whose value differs from winStyle is dimmed.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The pictures under a scratch card's coat (a GridView adapter). xs() marks the card scratched:
 * the cells of the winning picture are then highlighted.
 */
public class gxr extends BaseAdapter {
    public Context context;
    public List<Vub> cells;
    public int winStyle;
    public boolean revealed;

    public gxr(Context context, List<Vub> cells, int winStyle) {
        this.context = context;
        this.cells = cells;
        this.winStyle = winStyle;
    }

    public void xs() {
        revealed = true;
        // Redrawing the shown cells makes the dimming appear at once instead of only on later
        // rebinds.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Vub getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        Vub cell = getItem(position);
        view.setImageResource(vUm.RA(cell.xs()));
        // With winStyle 3 and cell values 3, 5, 3, a revealed grid shows cells 0 and 2 at alpha 1
        // and cell 1 at 0.4.
        view.setAlpha(revealed && cell.xs() != winStyle ? 0.4f : 1f);
        return view;
    }
}
