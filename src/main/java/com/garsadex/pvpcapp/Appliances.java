/*
 * Shows the appliances stored in the "appliances" table in a swipeable list with add, save and
 * cancel buttons. attachBaseContext runs first and rebuilds the configuration from the stored
 * dark-mode choice and a capped font scale. onCreate then reads every row into items, gives the
 * list to ApplianceListAdapter, and registers the swipe helper directly with the RecyclerView.
 * Only after that does it set the adapter and attach ApplianceButtonListener to the three buttons,
 * which are told apart by the codes 0, 1 and 2.
 */
package com.garsadex.pvpcapp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActivityAction;
import unnamed.AppDatabaseHelper;
import unnamed.ApplianceButtonListener;
import unnamed.ApplianceItem;
import unnamed.ApplianceListAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.GestureDetectorWrapper;
import unnamed.HelperTouchListener;
import unnamed.ListDivider;
import unnamed.SwipeRecoverAnimation;
import unnamed.TouchGestureListener;
import unnamed.TouchHelperState;
import unnamed.TouchMovementFlags;

public class Appliances extends AppCompatActivity {

    public static final int NO_REQUEST_CODE = 0;

    public boolean darkMode;
    public RecyclerView recyclerView;
    public Button addButton;
    public Button saveButton;
    public Button cancelButton;
    public Dialog dialog;

    /**
     * Raw list of ApplianceItem built in onCreate from the table rows and passed to the adapter.
     */
    public ArrayList items = new ArrayList();
    public ApplianceListAdapter adapter;
    public TouchHelperState mItemTouchHelper;
    public ActivityAction action;

    @Override
    public final void attachBaseContext(final Context newBase) {
        // The preference is read from newBase because the activity's own context is not attached
        // yet at this point.
        SharedPreferences sp = newBase.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = sp.getBoolean("dark", false);

        final Configuration cfg = new Configuration(newBase.getResources().getConfiguration());

        // Limit the font scale when the system one is greater than 1.1
        if (cfg.fontScale > 1.1F)
            cfg.fontScale = 1.0F;

        // Apply chosen mode
        int currentNightMode = cfg.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only the night bits are replaced. For example, with uiMode 0x21 (night yes, normal type)
        // and darkMode false, 0x21 & ~0x30 gives 0x01, and OR-ing in 0x10 gives 0x11. An undefined
        // night mode is left as the system gave it.
        if (currentNightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            if (!darkMode) {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
            } else {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            }
        }
        // Attaching the derived context makes every resource lookup of this activity use the
        // adjusted font scale and night mode.
        super.attachBaseContext(newBase.createConfigurationContext(cfg));
    }

    @Override
    public final void onCreate(final Bundle instance) {
        final SharedPreferences sp = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = sp.getBoolean("dark", false);
        // With dark mode off, the status bar icons are drawn dark to suit the light theme. This
        // call replaces any other system UI visibility flags.
        if (!darkMode)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(instance);
        setContentView(R.layout.activity_appliances);
        Toolbar toolbar;
        if (Build.VERSION.SDK_INT >= 36)
            EdgeToEdgeHelper.setupEdgeToEdge(findViewById(R.id.barLayout));
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.list);
        addButton = findViewById(R.id.button1);
        saveButton = findViewById(R.id.button2);
        cancelButton = findViewById(R.id.button3);
        setSupportActionBar(toolbar);
        // Throws if setSupportActionBar did not provide an action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final AppDatabaseHelper dbHelper = new AppDatabaseHelper(getApplication()); // Pass the context to the SQLiteOpenHelper
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM appliances", null);
            // An empty table skips the loop, so items stays empty and the adapter starts with no
            // rows.
            if (cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name on every row. getColumnIndex returns -1 for a
                    // missing column, which makes the getString calls below fail.
                    int idColumn = cursor.getColumnIndex("_id");
                    int nameColumn = cursor.getColumnIndex("name");
                    int consumptionColumn = cursor.getColumnIndex("consumption");
                    int timeColumn = cursor.getColumnIndex("time");
                    cursor.getInt(idColumn);
                    items.add(new ApplianceItem(cursor.getString(nameColumn), cursor.getString(consumptionColumn), cursor.getString(timeColumn)));
                } while (cursor.moveToNext());
            }
            // The cursor is closed before the database that produced it.
            cursor.close();
            db.close();
        }
        adapter = new ApplianceListAdapter(this, items);
        // The touch callback is built around the adapter, so swipe handling goes through it.
        final TouchMovementFlags callback = new TouchMovementFlags(adapter);
        action = new ActivityAction(2, this);
        recyclerView.addItemDecoration(new ListDivider(recyclerView.getContext()));
        mItemTouchHelper = new TouchHelperState(callback);

        // Attach the swipe helper to the list, detaching it first from a previous one
        final RecyclerView attachedView = recyclerView;
        final RecyclerView previousView = mItemTouchHelper.recyclerView;
        // Nothing is re-registered when the helper already points at this list; otherwise its
        // previous list is released before the new one is wired up.
        if (previousView != attachedView) {
            final HelperTouchListener touchListener = mItemTouchHelper.itemTouchListener;
            // This teardown undoes the registration below. It removes the decoration, the item
            // touch listener (also clearing it as the intercepting one) and the child attach
            // listener. It also cancels the running recover animations, calls clearView on their
            // holders, and releases the velocity tracker and the gesture objects.
            if (previousView != null) {
                previousView.removeItemDecoration(mItemTouchHelper);
                final RecyclerView current = mItemTouchHelper.recyclerView;
                current.mOnItemTouchListeners.remove(touchListener);
                if (current.mInterceptingOnItemTouchListener == touchListener) {
                    current.mInterceptingOnItemTouchListener = null;
                }
                final ArrayList attachListeners = mItemTouchHelper.recyclerView.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(mItemTouchHelper);
                }
                final ArrayList animations = mItemTouchHelper.recoverAnimations;
                for (int i = animations.size() - 1; i >= 0; i--) {
                    final SwipeRecoverAnimation animation = (SwipeRecoverAnimation) animations.get(0);
                    animation.animator.cancel();
                    mItemTouchHelper.callback.clearView(animation.viewHolder);
                }
                animations.clear();
                mItemTouchHelper.overdrawChild = null;
                final VelocityTracker tracker = mItemTouchHelper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    mItemTouchHelper.velocityTracker = null;
                }
                final TouchGestureListener gestureListener = mItemTouchHelper.gestureListener;
                if (gestureListener != null) {
                    gestureListener.reactToLongPress = false;
                    mItemTouchHelper.gestureListener = null;
                }
                if (mItemTouchHelper.gestureDetector != null) {
                    mItemTouchHelper.gestureDetector = null;
                }
            }
            mItemTouchHelper.recyclerView = attachedView;
            if (attachedView != null) {
                final Resources resources = attachedView.getResources();
                // Swipe velocity thresholds come from dimension resources, so they scale with
                // screen density.
                mItemTouchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                mItemTouchHelper.maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                ViewConfiguration.get(mItemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
                mItemTouchHelper.recyclerView.addItemDecoration(mItemTouchHelper);
                mItemTouchHelper.recyclerView.mOnItemTouchListeners.add(touchListener);
                final RecyclerView current = mItemTouchHelper.recyclerView;
                // RecyclerView keeps this listener list null until the first listener is added, so
                // it is created here on demand.
                if (current.mOnChildAttachStateListeners == null) {
                    current.mOnChildAttachStateListeners = new ArrayList<>();
                }
                current.mOnChildAttachStateListeners.add(mItemTouchHelper);
                // The gesture listener and detector are built last, after the helper is
                // registered, and take their context from the attached list.
                mItemTouchHelper.gestureListener = new TouchGestureListener(mItemTouchHelper);
                mItemTouchHelper.gestureDetector = new GestureDetectorWrapper(mItemTouchHelper.recyclerView.getContext(), mItemTouchHelper.gestureListener);
            }
        }
        // The adapter is set only after the divider and the swipe helper are registered.
        recyclerView.setAdapter(adapter);

        // One listener class serves all three buttons; the second argument tells them apart.
        addButton.setOnClickListener(new ApplianceButtonListener(this, 0));
        saveButton.setOnClickListener(new ApplianceButtonListener(this, 1));
        cancelButton.setOnClickListener(new ApplianceButtonListener(this, 2));
    }
}
