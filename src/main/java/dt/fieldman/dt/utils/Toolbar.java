/*
 * Custom toolbar that inflates its own layout into itself and exposes the title, a back or menu
 * button and the container background. The ViewHolder binds the inflated views with ButterKnife.
 * Clicks on the back button area go to the listener set through setOnMenuClickListener; it is read
 * on each click, so it can be replaced or cleared at any time.
 */
package dt.fieldman.dt.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class Toolbar extends RelativeLayout {

    ViewHolder viewHolder;
    OnBackClickListener onMenuClickListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = null;
        if(inflater != null) {
            // With attachToRoot true, inflate returns this toolbar itself, so the ViewHolder binds
            // against its children.
            view = inflater.inflate(R.layout.layout_toolbar, this, true);
        }
        viewHolder = new ViewHolder(view);

        viewHolder.layoutBackButton.setOnClickListener(v -> {
            if(onMenuClickListener != null) {
                onMenuClickListener.onClick();
            }
        });
    }

    public TypeFacedTextView getTitle(){
        if(viewHolder != null) {
            return viewHolder.txtTitle;
        } else {
            return null;
        }
    }

    public void setTitle(String title){
        if(viewHolder != null) {
            viewHolder.txtTitle.setText(title);
        }
    }

    public void setOnMenuClickListener(@Nullable OnBackClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnBackClickListener{
        void onClick();
    }

    /**
     * Only changes the icon; clicks are still handled by the surrounding layoutBackButton.
     */
    public void showBackButton(){
        if(viewHolder != null) {
            viewHolder.btnMenu.setBackgroundResource(R.drawable.ic_back_arrow);
        }
    }

    @Override
    public void setBackgroundColor(int colorResId) {
        if(viewHolder != null) {
            viewHolder.layoutContainer.setBackgroundColor(colorResId);
        }
    }

    static class ViewHolder{

        @BindView(R.id.layoutBackButton)
        LinearLayout layoutBackButton;

        @BindView(R.id.btnMenu)
        View btnMenu;

        @BindView(R.id.txtToolBarTitle)
        TypeFacedTextView txtTitle;

        @BindView(R.id.layoutContainer)
        RelativeLayout layoutContainer;

        ViewHolder(View itemView){
            ButterKnife.bind(this, itemView);
        }
    }
}
