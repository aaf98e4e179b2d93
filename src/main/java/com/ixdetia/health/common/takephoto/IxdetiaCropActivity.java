/*
 * Adds a custom bottom bar to the uCrop screen, with cancel and confirm buttons pinned to the
 * bottom of the crop area, and hides the library's toolbar, so cropping is confirmed from that
 * bar.
 */
package com.ixdetia.health.common.takephoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixdetia.health.R;
import com.yalantis.ucrop.UCropActivity;

/**
 * @Description 图片裁剪
 */
public class IxdetiaCropActivity extends UCropActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because super.onCreate sets the layout that holds ucrop_photobox and
        // toolbar.
        super.onCreate(savedInstanceState);

        // 在父类的布局底部添加裁剪按钮
        View bottomView = LayoutInflater.from(this)
                .inflate(R.layout.view_crop_bottom, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).addView(bottomView, params);
        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            // Cancel behaves like the back key and leaves without saving a crop.
            onBackPressed();
        });
        bottomView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Confirm hands off to the inherited crop-and-save step.
            cropAndSaveImage();
        });
        findViewById(R.id.toolbar).setVisibility(View.GONE);
    }
}
