/*
 * Runs the paint editor screen. It sets a drawable as the screen background, hands the bitmap from
 * CurrentEditImageManager to a PaintView, and turns picks from a horizontal tool list and a size
 * control into PaintView mode and size calls. A shared PaintUndoRedoManager reports when undo and
 * redo are available, and the screen swaps between a hint text and undo/redo buttons to match. The
 * bottom tool bar starts pushed off-screen, slides in after the first layout, and slides out on
 * confirm or cancel. Confirm also pushes the painted bitmap onto UndoRedoManager and passes it to
 * the OnPaintFinishListener, which is called again once the bar is hidden.
 */
package com.brivazo.transformer.edit.paint;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.util.CurrentEditImageManager;
import com.brivazo.transformer.util.PaintUndoRedoManager;
import com.brivazo.transformer.util.UndoRedoManager;

public class PaintImplFragment extends Fragment implements View.OnClickListener{
    PaintView mPaintView;
    private RecyclerView mPainterSelector;
    private PainterSelectorAdatper mAdapter;
    private CircleSizeController mPainterSizeController;

    TextView mPaintText;
    LinearLayout mRecordLy;

    ImageView mUndoButton;
    ImageView mRedoButton;
    ImageView mCancelButton;
    ImageView mConfirmButton;
    OnPaintFinishListener mListener;

    private static final int BottomBarHeight = 45 + 67 + 59;

    LinearLayout mPainterSelectLy;

    /**
     * Static, so the drawable given to newInstance outlives any one fragment and is replaced by
     * the next newInstance call; setupViews reads it when the view is built.
     */
    private static Drawable mDrawable;

    /**
     * The one cached instance that newInstance hands out until onDestroy clears it.
     */
    private static PaintImplFragment mFragment;
    public PaintImplFragment(){}
    /**
     * When an instance is cached it is returned as is and only the shared background drawable
     * changes, so two calls before onDestroy yield the same object.
     */
    public static PaintImplFragment newInstance(Drawable drawable){
        mDrawable = drawable;
        if (mFragment == null) {
            mFragment = new PaintImplFragment();
        }
        return mFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_image_paint, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the shared manager so later state changes no longer post work to the
        // views of a destroyed layout.
        PaintUndoRedoManager.getInstance().setRedoUndoListener(null);
        // setBackground makes the view the drawable's callback. Because the drawable is static, it
        // is detached here only while it is still bound to this view, which leaves a newer owner
        // untouched.
        if (mDrawable != null && mDrawable.getCallback() == getView()) {
            mDrawable.setCallback(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The cache is cleared only if it still points to this fragment, so a newer instance is
        // not dropped.
        if (mFragment == this) {
            mFragment = null;
        }
        super.onDestroy();
    }

    private void setupViews(View view) {
        // View.setBackground exists from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(mDrawable);
        } else {
            view.setBackgroundDrawable(mDrawable);
        }
        mPaintView = (PaintView)view.findViewById(R.id.paint_view);

        mPainterSelector = (RecyclerView)view.findViewById(R.id.painter_type_selector);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPainterSelector.setLayoutManager(layoutManager);
        mAdapter = new PainterSelectorAdatper(getActivity());
        mPainterSelector.setAdapter(mAdapter);

        mPaintView.setImageBitmap(CurrentEditImageManager.getInstance().detachBitmap());

        mPainterSizeController = (CircleSizeController)view.findViewById(R.id.painter_size_selector);

        mPainterSizeController.setOnSizeButtonClickListener(new CircleSizeController.OnSizeButtonClickListener() {
            @Override
            public void onSizeButtonClick(int index) {
                // Indexes 0, 1 and 2 each pick a fixed fraction, rising with the index; any other
                // index keeps the full ratio of 1.0.
                float ratio = 1.0f;
                switch (index) {
                    case 0:
                        ratio = 0.47058824f;
                        break;
                    case 1:
                        ratio = 0.64705884f;
                        break;
                    case 2:
                        ratio = 0.8235294f;
                        break;
                }
                mPaintView.setSizeRatio(ratio);
            }
        });

        mAdapter.setOnPainterItemClickListener(new PainterSelectorAdatper.OnPainterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int patternResId;
                // Positions 0 to 12 each pick a pattern drawable, 13 picks mosaic, 14 and 15 pick
                // a brush drawable, and 16 to 18 pick a fixed colour; a position outside 0 to 18
                // changes nothing.
                switch (position) {
                    case 0:
                        patternResId = R.drawable.paint_kulou;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 1:
                        patternResId = R.drawable.paint_travel;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 2:
                        patternResId = R.drawable.paint_mianhua;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 3:
                        patternResId = R.drawable.paint_lady_heart;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 4:
                        patternResId = R.drawable.paint_vegetable;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 5:
                        patternResId = R.drawable.paint_party;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 6:
                        patternResId = R.drawable.paint_star_colorful;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 7:
                        patternResId = R.drawable.paint_star_yellow;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 8:
                        patternResId = R.drawable.paint_heart;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 9:
                        patternResId = R.drawable.paint_tower;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 10:
                        patternResId = R.drawable.paint_tuya;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 11:
                        patternResId = R.drawable.paint_planet;
                        mPaintView.switchToPatternMode(patternResId);
                        break;
                    case 12:
                        patternResId = R.drawable.paint_glass_triangle;
                        mPaintView.switchToPatternMode(patternResId);
                        break;

                    case 13:
                        mPaintView.switchToMosaicMode();
                        break;

                    case 14:
                        patternResId = R.drawable.painter_crayon;
                        mPaintView.switchToPainterMode(patternResId);
                        break;
                    case 15:
                        patternResId = R.drawable.painter_oil_paint;
                        mPaintView.switchToPainterMode(patternResId);
                        break;
                    case 16:
                        mPaintView.switchToColorMode(getResources().getColor(R.color.life_painter_color_red));
                        break;
                    case 17:
                        mPaintView.switchToColorMode(getResources().getColor(R.color.life_painter_color_yellow));
                        break;
                    case 18:
                        mPaintView.switchToColorMode(getResources().getColor(R.color.life_painter_color_green));
                        break;
                    default:
                        break;
                }
            }
        });

        // Called only after the listener is set, so a click it reports for entry 0 reaches the
        // switch above and gives the paint view a starting mode.
        mAdapter.performItemClick(0);

        mPaintText = (TextView)view.findViewById(R.id.paint_text);
        mRecordLy = (LinearLayout)view.findViewById(R.id.record_ly);

        mUndoButton = (ImageView)view.findViewById(R.id.last_step);
        mRedoButton = (ImageView)view.findViewById(R.id.next_step);

        mCancelButton = (ImageView)view.findViewById(R.id.cancel);
        mConfirmButton = (ImageView)view.findViewById(R.id.confirm);
        mUndoButton.setOnClickListener(this);
        mRedoButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

        mPainterSelectLy = (LinearLayout)view.findViewById(R.id.painter_ly);

        // start with the bottom bar pushed below the screen, it slides in after the first layout
        LayoutParams layoutParams = (LayoutParams)mPainterSelectLy.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                                layoutParams.rightMargin, -ScreenTools.instance(getActivity()).dip2px(171));
        mPainterSelectLy.setLayoutParams(layoutParams);
        // onGlobalLayout fires on every layout pass, including the passes the slide animation
        // itself triggers through requestLayout. The flag limits showBottomBar to the first pass,
        // because the listener is never removed.
        mPainterSelectLy.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    private boolean isLayouted = false;
                    @Override
                    public void onGlobalLayout() {
                        if (!isLayouted) {
                            showBottomBar();
                            isLayouted = true;
                        }
                    }
                });
        // Starting state with no history: the hint text shows and the undo/redo row stays hidden
        // until the manager reports otherwise.
        mPaintText.setVisibility(View.VISIBLE);
        mRecordLy.setVisibility(View.GONE);
        PaintUndoRedoManager.getInstance().setRedoUndoListener(new PaintUndoRedoManager.RedoUndoListener() {
            @Override
            public void changeState(final boolean hasUndo, final boolean hasRedo) {
                // Posting to the view runs the update on the UI thread, whichever thread reports
                // the change. The listener is registered on a shared manager and is cleared when
                // the view is destroyed.
                mRecordLy.post(new Runnable() {
                    @Override
                    public void run() {
                        // With neither undo nor redo available the hint comes back. Otherwise each
                        // button gets its _s icon when its action is available and its _u icon
                        // when it is not.
                        if (!hasRedo && !hasUndo) {
                            mPaintText.setVisibility(View.VISIBLE);
                            mRecordLy.setVisibility(View.GONE);
                        } else {
                            mPaintText.setVisibility(View.GONE);
                            mRecordLy.setVisibility(View.VISIBLE);
                            mUndoButton.setImageResource(hasUndo ? R.drawable.painter_operation_last_step_s :
                                    R.drawable.painter_operation_last_step_u);
                            mRedoButton.setImageResource(hasRedo ? R.drawable.painter_operation_next_step_s :
                                    R.drawable.painter_operation_next_step_u);
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.last_step) {
            mPaintView.undo();
        } else if (id == R.id.next_step) {
            mPaintView.redo();
        } else if (id == R.id.confirm) {
            // Confirm saves the painted bitmap to the app-wide UndoRedoManager, which is separate
            // from PaintUndoRedoManager, hands it to the listener, and only then starts hiding the
            // bar. Cancel only hides the bar and saves nothing.
            Bitmap bitmap = mPaintView.getImageBitmap();
            UndoRedoManager.getInstance().addToUndoList(bitmap);
            if (mListener != null) {
                mListener.onPaintFinish(bitmap);
            }
            hideBottomBar();
        } else if (id == R.id.cancel) {
            hideBottomBar();
        }
    }

    private void hideBottomBar() {
        // The values 1 to 100 over 400 ms become fractions 0.01 to 1.0. IntEvaluator returns start
        // + (int)(fraction * (end - start)), so the bottom margin moves from 0 toward the hidden
        // offset. For example, if dip2px returns 342, the value 50 gives fraction 0.5 and a margin
        // of -171.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        // The same offset is used in setupViews and showBottomBar, so the bar ends where it first
        // started.
        final int hiddenMargin = -ScreenTools.instance(getActivity()).dip2px(171);
        // The same LayoutParams object is changed on every frame, and requestLayout applies the
        // new margin.
        final LayoutParams layoutParams = (LayoutParams)mPainterSelectLy.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float)(int)(Integer)animation.getAnimatedValue() / 100f;
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                                        layoutParams.rightMargin, mEvaluator.evaluate(fraction, 0, hiddenMargin));
                mPainterSelectLy.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // This flag stays set when hiding ends; only the end handler in showBottomBar
                // clears it.
                mPaintView.setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs for both confirm and cancel, once the bar is fully off-screen.
                if (mListener != null) {
                    mListener.onPainterSelectorHidden();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    final void showBottomBar() {
        // Works like hideBottomBar in reverse: the same fractions move the margin from the hidden
        // offset back to 0. For example, with a 342 px offset the value 25 gives -342 + (int)(0.25
        // * 342) = -342 + 85 = -257.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        final int hiddenMargin = -ScreenTools.instance(getActivity()).dip2px(171);
        final LayoutParams layoutParams = (LayoutParams)mPainterSelectLy.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float)(int)(Integer)animation.getAnimatedValue() / 100f;
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                                        layoutParams.rightMargin, mEvaluator.evaluate(fraction, hiddenMargin, 0));
                mPainterSelectLy.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPaintView.setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the bar has stopped at its final position, the paint view is released from
                // its animating state and resizeImage runs.
                mPaintView.setIsAnimating(false);
                mPaintView.resizeImage();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    /**
     * May be null or never set; every callback site checks for null before calling it.
     */
    public void setOnPaintFinishListener(OnPaintFinishListener listener) {
        mListener = listener;
    }

    /**
     * onPaintFinish gets the confirmed bitmap before the bar starts hiding.
     * onPainterSelectorHidden follows when the hide animation ends, after either confirm or
     * cancel.
     */
    public interface OnPaintFinishListener{
        void onPaintFinish(Bitmap result);

        void onPainterSelectorHidden();
    }

}
