/*
 * Shows a RecyclerView grid of font samples, each cell drawing a fixed sample string in a typeface
 * from the "Font/" asset folder. Cells are squares whose side is a quarter of the RecyclerView's
 * height. A tap passes that cell's font asset path to the listener set with
 * setOnFontSelectedListener, and does nothing while no listener is set.
 */
package com.dradevik.appname.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevik.appname.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterFontsGrid extends RecyclerView.Adapter<AdapterFontsGrid.MyHolder> {
    Context context;
    /**
     * This empty list is replaced by the constructor's list, which the adapter keeps and reads
     * directly.
     */
    List<String> listFonts = new ArrayList<>();
    OnFontSelected onFontSelected;

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtFonts;

        public MyHolder(View view) {
            super(view);
            this.txtFonts = view.findViewById(R.id.txtFonts);
            // The sample text is set once per holder, and binding changes only the typeface.
            txtFonts.setText("กขAb");
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (AdapterFontsGrid.this.onFontSelected != null) {
                // The reported path carries the same "Font/" prefix used to load the typeface in
                // onBindViewHolder, so it can be passed straight back to Typeface.createFromAsset.
                AdapterFontsGrid.this.onFontSelected.onSelected("Font/" + AdapterFontsGrid.this.listFonts.get(getAdapterPosition()));
            }
        }
    }

    public AdapterFontsGrid(Context context, List<String> list) {
        this.context = context;
        this.listFonts = list;
    }

    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_font_grid_layout, viewGroup, false);
        // Inflating with the parent and attachToRoot false gives the view layout params built by
        // the parent, which this cast expects to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Both sides are height / 4. For example, an 800 px tall grid gives 200×200 cells, about
        // four rows on screen.
        layoutParams.height = viewGroup.getHeight() / 4;
        layoutParams.width = viewGroup.getHeight() / 4;
        itemView.setLayoutParams(layoutParams);
        return new MyHolder(itemView);
    }

    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.txtFonts.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Font/" + this.listFonts.get(i)));
    }

    public int getItemCount() {
        return this.listFonts.size();
    }

    public void setOnFontSelectedListener(OnFontSelected onFontSelected) {
        this.onFontSelected = onFontSelected;
    }

    public interface OnFontSelected {
        void onSelected(String fontPath);
    }
}
