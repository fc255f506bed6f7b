/*
 * Base RecyclerView adapter that holds a typed data list, the hosting activity and its inflater,
 * plus one selected index. Subclasses must override onCreateViewHolder and implement bindView,
 * which onBindViewHolder calls for every row. List helpers change the shared list, and most of
 * them refresh the whole list afterward. The selected index is -1 when nothing is selected; clear
 * and replace reset it, but removals and insertions leave it unchanged. Also offers shortcuts for
 * toasts, starting activities and reading resources through the activity.
 */
package com.belrivel.business.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrivel.business.utils.UIUtil;

import java.util.List;

public abstract class EAdapter<T, A extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<A> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<T> list;
    protected UIUtil uiUtil;
    Toast toast;
    /**
     * -1 means nothing is selected; any other value is treated as an index into list.
     */
    protected int currentPosition = -1;

    public EAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        // Taken from the activity so rows get its theme; activity must be non-null here.
        inflater = this.activity.getLayoutInflater();
        this.list = list;
        uiUtil = new UIUtil(activity);
    }

    @Override
    public void onBindViewHolder(A holder, int position) {
        // Passes straight through so subclasses only write bindView.
        bindView(holder, position);
    }

    @Override
    public A onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses must override this, because RecyclerView cannot use a null holder.
        return null;
    }

    public abstract void bindView(A holder, int i);

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds every row so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    public T getCurrentItem() {
        // Returns null when nothing is selected. An index left past the end after removals makes
        // list.get throw.
        if (currentPosition > -1) {
            return list.get(currentPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public List<T> getData() {
        return list;
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public T get(int index) {
        return list.get(index);
    }

    public void clear() {
        // Selection is reset first so getCurrentItem cannot index into the emptied list.
        currentPosition = -1;
        list.clear();
        notifyDataSetChanged();
    }

    public void replace(List<T> list) {
        // Copies the new items into the existing list, so the caller keeps ownership of the
        // argument.
        currentPosition = -1;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        this.list.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(int position, List<T> items) {
        // A null batch is ignored; other helpers here do not check for null.
        if (items == null) {
            return;
        }
        this.list.addAll(position, items);
        // Announces only the new range, so existing rows stay bound; inserting 3 items at 2 marks
        // positions 2 to 4 as new.
        this.notifyItemRangeInserted(position, items.size());
    }

    public void removeItem(int itemPosition) {
        list.remove(itemPosition);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    public void onlyAppendItem(T item) {
        // Does not notify RecyclerView; the caller must trigger a refresh before the next layout
        // pass.
        list.add(item);
    }

    public void appendItem(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


    protected void showToast(String msg) {
        // One Toast is reused, so quick repeated calls update its text instead of stacking toasts.
        if (toast == null) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    protected void startActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    protected void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
    protected void startActivityForResult(Class<?> cls, int code) {
        activity.startActivityForResult(new Intent(activity, cls), code);
    }

    protected Drawable getDrawable(int resId) {
        return activity.getResources().getDrawable(resId);
    }

    protected int getColor(int resId) {
        return activity.getResources().getColor(resId);
    }
    protected String getString(int id) {
        return activity.getResources().getString(id);
    }


}
