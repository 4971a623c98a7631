// Stand-in for DelegationAdapter's AdapterDelegate (library not served by a reachable registry): creates and binds the rows whose items are of its type T.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    private Class<?> itemClass;

    public AdapterDelegate() {
        Type type = getClass().getGenericSuperclass();
        while (type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                itemClass = (Class<?>) arg;
            }
        }
    }

    public boolean isForViewType(Object item, int position) {
        return itemClass == null || itemClass.isInstance(item);
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
