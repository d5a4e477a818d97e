/*
 * Shows a grid of photo tiles. In edit mode the grid ends with an add tile that opens the media
 * picker, and tiles can be deleted or reordered by long-press drag; in preview mode it only shows
 * the photos. Items live in MyMoreAdapter as ItemEntity wrappers, each either a photo (BODY) or
 * the add footer (ADD), and addData with checkFooterItem keeps the footer last and caps the list
 * at mMaxCount items. Picked paths come back through onActivityResult, are wrapped in Photo or in
 * the class given to setDataClass, and are appended. getData and getPathList read back only the
 * photo entries, in list order.
 */
package com.talvalia.lib.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.adapter.JMultiItemAdapter;
import com.talvalia.lib.ui.adapter.JMultiItemAdapterListener;
import com.talvalia.lib.ui.adapter.JVBHolder;
import com.talvalia.lib.ui.databinding.AdapterAddPhotoBinding;
import com.talvalia.lib.ui.databinding.ViewAddPhotoFooterBinding;
import com.talvalia.lib.ui.help.PhotoHelp;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.VideoQuality;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AddPhotoView extends JFrameLayout {
    /**
     * Mode values come from the JMode attribute; any value other than MODE_EDIT gets no footer, no
     * delete buttons and no dragging.
     */
    private final static int MODE_EDIT = 1;
    private final static int MODE_PREVIEW = 2;
    /**
     * Caps the total item count, footer included, and must be positive or the constructor throws.
     */
    private int mMaxCount;
    /**
     * Column count of the grid layout.
     */
    private int mSpec;
    @Nullable
    private String mHintText;
    private final JRecyclerView mRecyclerView;
    private final MyMoreAdapter mAdapter;
    private int mMode;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Request code used to launch the picker and to match its result; 1000 when the view has no
     * id.
     */
    private int defaultResult = 1000;
    /**
     * Class instantiated for each picked path; null means the built-in Photo.
     */
    private Class<? extends IPhoto> mDataClass;

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddPhotoView);
        mMaxCount = ta.getInt(R.styleable.AddPhotoView_JMaxCount, 9);
        mSpec = ta.getInt(R.styleable.AddPhotoView_JSpec, 4);
        mMode = ta.getInt(R.styleable.AddPhotoView_JMode, MODE_EDIT);

        if (mMaxCount <= 0) {
            throw new IllegalStateException("mMaxCount 不能小于或等于0");
        }
        // The attribute is read and tested in one step, and an empty or missing hint falls back to
        // the built-in text.
        if (TextUtils.isEmpty(mHintText = ta.getString(R.styleable.AddPhotoView_JHiText))) {
            mHintText = "添加图片";
        }
        if (getId() != View.NO_ID) {
            // Keeps the low 16 bits of the id, e.g. id 0x7F0A0123 gives 0x0123, which is 291, so
            // each view with an id gets its own code in 0..65535.
            defaultResult = getId() & 0xFFFF;
        }
        ta.recycle();

        // Inflates into this view so that jRecyclerView can be found on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_add_photo, this, true);
        mRecyclerView = findViewById(R.id.jRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, mSpec));
        mAdapter = new MyMoreAdapter();
        // Adds the footer before the adapter is attached, so a new edit-mode view shows the add
        // tile at once.
        checkFooterItem();
        if (mMode == MODE_EDIT) {
            // helper is a field initializer, which runs before this constructor body, so it is
            // already built here; only edit mode gets drag support.
            helper.attachToRecyclerView(mRecyclerView);

        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(Collection<IPhoto> data) {
        // checkFooterItem runs between the reset and the inserts so that, in edit mode, addData
        // finds the footer at the end and puts each photo before it.
        mAdapter.submitList(null);

        checkFooterItem();
        addData(data);
    }

    /**
     * Each item goes through the single-item addData, so the footer position and the mMaxCount cap
     * are enforced per photo.
     */
    public void addData(Collection<IPhoto> data) {
        for (IPhoto datum : data) {
            addData(datum);
        }
    }

    /**
     * Resets the list and then restores the footer in edit mode, leaving only the add tile.
     */
    public void clearData() {
        mAdapter.submitList(null);
        checkFooterItem();
    }

    /**
     * Inserts before the footer, or last when there is none. Once the count exceeds
     * mMaxCount, the item at index mMaxCount is dropped. For example, with max 9, nine photos plus
     * the footer make 10 items, so index 9 (the footer) is removed.
     */
    public void addData(IPhoto data) {
        int at = mAdapter.getItemCount();
        if (at > 0 && mAdapter.getItems().get(at - 1).getItemType() == ItemEntity.ADD) at--;
        mAdapter.add(at, new ItemEntity(data));
        // In preview mode there is no footer, so with max 9 and nine photos a tenth lands at index
        // 9 and is removed at once.
        if (mAdapter.getItemCount() > mMaxCount) {
            mAdapter.removeAt(mMaxCount);
        }
    }

    public <T extends IPhoto> void setDataClass(Class<T> clazz) {
        this.mDataClass = clazz;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a RESULT_OK result whose request code equals defaultResult, the code the
        // footer's picker launch uses.
        if (requestCode == defaultResult && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                for (String path : PhotoHelp.Companion.obtainSimpleResult(data)) {
                    IPhoto iPhotoEntry;
                    // Without a data class, each path is wrapped in the built-in Photo.
                    if (mDataClass == null) {
                        iPhotoEntry = new Photo();
                    } else {
                        // View.onActivityResult declares no checked exceptions, so a data class
                        // without a public no-arg constructor fails unchecked.
                        try {
                            iPhotoEntry = mDataClass.newInstance();
                        } catch (IllegalAccessException | InstantiationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    iPhotoEntry.setPath(path);
                    addData(iPhotoEntry);
                }

            }
        }
    }

    /**
     * Skips the footer entry, whose photo is null, and returns the paths in list order, which
     * reflects any drags.
     */
    public List<String> getPathList() {
        List<String> tempData = new ArrayList<>();
        for (ItemEntity datum : mAdapter.getItems()) {
            if (datum.getItemType() == ItemEntity.BODY) {
                tempData.add(datum.photo.getPath());
            }
        }
        return tempData;
    }

    /**
     * Returns the photo objects themselves, again without the footer.
     */
    public List<IPhoto> getData() {
        List<IPhoto> tempData = new ArrayList<>();
        for (ItemEntity datum : mAdapter.getItems()) {
            if (datum.getItemType() == ItemEntity.BODY) {
                tempData.add(datum.photo);
            }
        }
        return tempData;
    }

    /**
     * Adds a footer at the end only when none exists and the mode is edit, so calling it
     * repeatedly never makes a second footer.
     */
    private void checkFooterItem() {
        for (ItemEntity datum : mAdapter.getItems()) {
            if (datum.getItemType() == ItemEntity.ADD) {
                return;
            }
        }
        if (mMode == MODE_EDIT) {
            mAdapter.add(new ItemEntity(ItemEntity.ADD));
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Default IPhoto that only stores a path.
     */
    public static class Photo implements IPhoto {
        private String path;

        @Override
        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String getPath() {
            return path;
        }
    }

    /**
     * When set, replaces the built-in full-screen image viewer on tile clicks.
     */
    public interface OnItemClickListener {
        void onItemClick(String path, View view, int position);
    }

    private class MyMoreAdapter extends JMultiItemAdapter<ItemEntity> {

        public MyMoreAdapter() {
            // Binds photo tiles, reading the path from the wrapped IPhoto.
            addItemType(ItemEntity.BODY, new JMultiItemAdapterListener<ItemEntity, AdapterAddPhotoBinding>() {

                @Override
                public void onBindVH(JVBHolder<AdapterAddPhotoBinding> holder, int position, ItemEntity entry) {
                    holder.loadImage(R.id.img, entry.photo.getPath());
                    // The delete button shows only in edit mode.
                    holder.setVisible(R.id.delete, mMode == MODE_EDIT);

                    holder.getView(R.id.delete).setOnClickListener(v -> {
                        // The position is read at click time, not at bind time, because drags and
                        // deletions shift tiles after binding. If the list was full, the footer
                        // had been dropped, so checkFooterItem brings it back once a photo is
                        // removed.
                        MyMoreAdapter.this.removeAt(holder.getLayoutPosition());
                        checkFooterItem();
                    });
                    holder.itemView.setOnClickListener(v -> {

                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(entry.photo.getPath(), v.findViewById(R.id.img), holder.getLayoutPosition());
                        } else {

                            // With no listener set, a click opens a popup viewer that starts from
                            // the tapped image view.
                            new XPopup.Builder(getContext())
                                    .asImageViewer((ImageView) v.findViewById(R.id.img), entry.photo.getPath(), new SmartGlideImageLoader())
                                    .show();
                        }
                    });
                }
            });
            // Binds the add tile, which shows mHintText.
            addItemType(ItemEntity.ADD, new JMultiItemAdapterListener<ItemEntity, ViewAddPhotoFooterBinding>() {
                @Override
                public void onBindVH(JVBHolder<ViewAddPhotoFooterBinding> holder, int position, ItemEntity bean) {
                    holder.setText(R.id.text, mHintText);
                    holder.itemView.setOnClickListener(view -> {

                        // The selectable count is what is left below the cap. With max 9, three
                        // photos plus the footer give 4 items, and 9 - 4 + 1 allows 6 more.
                        PhotoHelp.SelectMedia selectMedia =
                                new PhotoHelp.SelectMedia(
                                        defaultResult,
                                        SelectMimeType.TYPE_IMAGE,
                                        mMaxCount -  getItemCount() + 1,
                                        1,
                                        true,
                                        SelectMimeType.TYPE_IMAGE,
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                                        VideoQuality.VIDEO_QUALITY_HIGH,
                                        1,
                                        false
                                );
                        // The cast needs the view's context to be an Activity, or the click throws
                        // ClassCastException.
                        PhotoHelp.Companion.openPhoto((Activity) getContext(), selectMedia);
                    });

                }
            });
            // Each entity's type value, BODY or ADD, picks the binder registered for it above.
            onItemViewType((position, list) -> {
                return list.get(position).getItemType();
            });
        }
    }

    /**
     * Wraps either a photo (BODY) or the footer marker (ADD), whose photo stays null.
     */
    static class ItemEntity {
        private static final int BODY = 1;
        private static final int ADD = 2;
        IPhoto photo;
        private int itemType;

        public ItemEntity(IPhoto photo) {
            this.photo = photo;
            itemType = BODY;
        }

        public ItemEntity(int type) {
            this.itemType = type;
        }

        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Drag-to-reorder with a scale-up and vibration on pickup; no swipe.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            ItemEntity entity = mAdapter.getItems().get(viewHolder.getLayoutPosition());
            int dragFlags = 0;
            // A grid allows dragging in all four directions, a linear list only vertically, and
            // any other layout manager none; the swipe flags are always 0.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            }
            // The footer cannot be picked up.
            if (entity.getItemType() == ItemEntity.ADD) {
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            ItemEntity entity = mAdapter.getItems().get(toPosition);
            // Refusing a drop onto the footer keeps it last among the items.
            if (entity.getItemType() == ItemEntity.ADD) {
                return false;
            }

            // Adjacent swaps shift the items in between. Moving from 1 to 3 swaps (1,2) then
            // (2,3): the dragged item ends at 3, and the old items at 2 and 3 move to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mAdapter.getItems(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mAdapter.getItems(), i, i - 1);
                }
            }
            // A single move notification matches the net effect of the swaps.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts on long press, with no drag handle.
            return true;
        }

        // Left empty, as no swipe direction is ever enabled.
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state scales the picked tile from 1 to 1.1 over 100 ms and vibrates for
            // 70 ms, which needs the VIBRATE permission.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

                //拖拽的JRecyclerView之后要有一个放大的效果
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f).setDuration(100);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f).setDuration(100);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.start();
                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70L);   // 震动时间: 毫秒
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag ends and reverses the scale from 1.1 back to 1.
            super.clearView(recyclerView, viewHolder);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f).setDuration(100);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f).setDuration(100);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }

    });

    /**
     * A class given to setDataClass must have a public no-arg constructor, since onActivityResult
     * creates it with newInstance before calling setPath.
     */
    public interface IPhoto {

        void setPath(String string);

        String getPath();
    }

}
