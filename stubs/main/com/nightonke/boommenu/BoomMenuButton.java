// Replacement for the BoomMenu library's BoomMenuButton (not served by any registry), written from its
// callers: a round button drawing the share mark; a tap shows the sub-buttons over the screen, a tap on
// one hides them and passes its index to the listener, a tap beside them hides them. No animation.
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.Types.BoomType;
import com.nightonke.boommenu.Types.ButtonType;
import com.nightonke.boommenu.Types.PlaceType;

public class BoomMenuButton extends View {
    private Builder builder;
    private LinearLayout subButtons;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    private void boom() {
        if (builder == null || subButtons != null) return;
        subButtons = new LinearLayout(getContext());
        subButtons.setGravity(Gravity.CENTER);
        subButtons.setBackgroundColor(0x66000000);
        subButtons.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int size = Util.getInstance().dp2px(80), margin = Util.getInstance().dp2px(8);
        for (int i = 0; i < builder.drawables.length; i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(builder.texts[i]);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(null, builder.drawables[i], null, null);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, shape(builder.colors[i][0]));
            background.addState(new int[0], shape(builder.colors[i][1]));
            button.setBackground(background);
            button.setElevation(builder.subButtonsElevation);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    builder.listener.onClick(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            subButtons.addView(button, params);
        }
        ((ViewGroup) getRootView()).addView(subButtons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void dismiss() {
        ((ViewGroup) subButtons.getParent()).removeView(subButtons);
        subButtons = null;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(builder.buttonType == ButtonType.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (builder == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - Math.max(builder.shadowX, builder.shadowY);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(builder.shadowY, builder.shadowX, builder.shadowY, 0x66000000);
        canvas.drawCircle(cx, cy, r, paint);
        paint.clearShadowLayer();
        // The share mark: a dot at the left joined to a dot at the top right and one at the bottom right
        float d = r / 3, w = Util.getInstance().dp2px(builder.lineWidth);
        paint.setStrokeWidth(w);
        paint.setColor(builder.line1Color);
        canvas.drawLine(cx - d, cy, cx + d, cy - d, paint);
        canvas.drawCircle(cx + d, cy - d, w * 1.5f, paint);
        paint.setColor(builder.line2Color);
        canvas.drawLine(cx - d, cy, cx + d, cy + d, paint);
        canvas.drawCircle(cx + d, cy + d, w * 1.5f, paint);
        canvas.drawCircle(cx - d, cy, w * 1.5f, paint);
    }

    public interface OnSubButtonClickListener {
        void onClick(int buttonIndex);
    }

    public static class Builder {
        private Drawable[] drawables;
        private int[][] colors;
        private String[] texts;
        private ButtonType buttonType;
        /**
         * boomType and placeType are stored but never read here, whereas in BoomMenu the boom type
         * chooses how the sub-buttons fly out and the place type where they land. Here the
         * sub-buttons always sit in one centred row.
         */
        private BoomType boomType;
        private PlaceType placeType;
        private int shadowX, shadowY, subButtonsElevation;
        private float lineWidth;
        private int line1Color, line2Color;
        private OnSubButtonClickListener listener;

        // colors[i][0] is the pressed colour of sub-button i, colors[i][1] its normal one
        public Builder subButtons(Drawable[] drawables, int[][] colors, String[] texts) {
            this.drawables = drawables;
            this.colors = colors;
            this.texts = texts;
            return this;
        }

        public Builder button(ButtonType buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder boom(BoomType boomType) {
            this.boomType = boomType;
            return this;
        }

        public Builder place(PlaceType placeType) {
            this.placeType = placeType;
            return this;
        }

        public Builder boomButtonShadow(int xOffset, int yOffset) {
            shadowX = xOffset;
            shadowY = yOffset;
            return this;
        }

        public Builder subButtonsShadow(int xOffset, int yOffset) {
            subButtonsElevation = Math.max(xOffset, yOffset);
            return this;
        }

        public Builder shareStyle(float lineWidth, int line1Color, int line2Color) {
            this.lineWidth = lineWidth;
            this.line1Color = line1Color;
            this.line2Color = line2Color;
            return this;
        }

        public Builder onSubButtonClick(OnSubButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BoomMenuButton init(BoomMenuButton boomMenuButton) {
            boomMenuButton.builder = this;
            boomMenuButton.invalidate();
            return boomMenuButton;
        }
    }
}
