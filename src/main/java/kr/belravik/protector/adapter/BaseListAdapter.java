/*
 * Base RecyclerView adapter that keeps a list of items and answers item count and position lookup
 * from it, treating a null list as empty. onCreateViewHolder here returns null and
 * onBindViewHolder does nothing. A static helper formats a Date as year, month and day joined by
 * dots.
 */
package kr.belravik.protector.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mList = null;


    public BaseListAdapter(List<T> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;

        return mList.size();
    }

    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing. A negative position
        // still reaches List.get.
        if (mList == null || mList.size() <= position) return null;

        return mList.get(position);
    }

    public static String dateChange(Date date) {
        // A new formatter is built on each call, using the default locale and time zone. Month and
        // day are zero-padded to two digits.
        SimpleDateFormat s = new SimpleDateFormat("yyyy.MM.dd");

        return s.format(date);
    }
}
