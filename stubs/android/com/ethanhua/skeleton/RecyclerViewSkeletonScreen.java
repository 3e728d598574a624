// Stand-in for Skeleton's list placeholder (com.ethanhua:skeleton): count copies of the item layout until hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actual;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeleton;

    RecyclerViewSkeletonScreen(Builder b) {
        recyclerView = b.recyclerView;
        actual = b.adapter;
        int layout = b.layout, count = b.count;
        skeleton = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    public void show() {
        recyclerView.setAdapter(skeleton);
    }

    public void hide() {
        recyclerView.setAdapter(actual);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private int layout, count = 10;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder load(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Shimmer colour; this stand-in draws the layout without shimmer. */
        public Builder color(int colorRes) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen s = new RecyclerViewSkeletonScreen(this);
            s.show();
            return s;
        }
    }
}
