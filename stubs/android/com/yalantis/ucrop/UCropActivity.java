// Stand-in for the uCrop library (com.github.yalantis:ucrop, not served here): only what this app
// calls.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image and, on the toolbar's crop action (or cropAndSaveImage() from a
 * subclass), writes it to the output Uri: turned upright by its EXIF orientation, at the source's
 * aspect ratio (the whole image), scaled down to fit the maximum result size, in the requested
 * format. Answers RESULT_OK with UCrop.EXTRA_OUTPUT_URI, or UCrop.RESULT_ERROR.
 *
 * Its screen is a vertical LinearLayout: a Toolbar with the id named "toolbar", then a
 * RelativeLayout with the id named "ucrop_photobox" (the app's ids of those names, so subclasses
 * find them with R.id.toolbar and R.id.ucrop_photobox) holding the preview.
 */
public class UCropActivity extends AppCompatActivity {
    private static final String TAG = "UCropActivity";
    private static final int PREVIEW_SIZE = 1024;

    private Uri inputUri;
    private Uri outputUri;
    private int maxWidth;
    private int maxHeight;
    private Bitmap.CompressFormat format;
    private int quality;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        setContentView(buildScreen(preview));

        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        String formatName = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
        format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
        quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        if (inputUri == null || outputUri == null) {
            finishWithError(new IllegalArgumentException("Both input and output Uri must be given"));
            return;
        }
        try {
            preview.setImageBitmap(load(PREVIEW_SIZE, PREVIEW_SIZE));
        } catch (IOException e) {
            finishWithError(e);
        }
    }

    private View buildScreen(ImageView preview) {
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(idNamed("toolbar"));
        MenuItem crop = toolbar.getMenu().add("Crop");
        crop.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        crop.setOnMenuItemClickListener(item -> {
            cropAndSaveImage();
            return true;
        });

        RelativeLayout photoBox = new RelativeLayout(this);
        photoBox.setId(idNamed("ucrop_photobox"));
        photoBox.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoBox.addView(preview, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.addView(photoBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return screen;
    }

    /** The app's id resource of that name, or a fresh id when the app has none. */
    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** Writes the result and finishes with it. */
    protected void cropAndSaveImage() {
        if (inputUri == null || outputUri == null) {
            return;
        }
        try {
            Bitmap result = load(maxWidth, maxHeight);
            if (maxWidth > 0 && maxHeight > 0
                    && (result.getWidth() > maxWidth || result.getHeight() > maxHeight)) {
                float scale = Math.min((float) maxWidth / result.getWidth(), (float) maxHeight / result.getHeight());
                result = Bitmap.createScaledBitmap(result,
                        Math.max(1, Math.round(result.getWidth() * scale)),
                        Math.max(1, Math.round(result.getHeight() * scale)), true);
            }
            try (OutputStream out = openOutput(outputUri)) {
                if (!result.compress(format, quality, out)) {
                    throw new IOException("Cannot write " + format);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable error) {
        Log.e(TAG, "Crop failed", error);
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", error));
        finish();
    }

    /** The source, upright, decoded at no less than width by height where it is larger (0: any). */
    private Bitmap load(int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(inputUri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int rotation = rotationOf(inputUri);
        if (rotation % 180 != 0) {
            int swap = width;
            width = height;
            height = swap;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (width > 0 && height > 0
                && bounds.outWidth / (decode.inSampleSize * 2) >= width
                && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = openInput(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + inputUri);
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int rotationOf(Uri uri) {
        try (InputStream in = openInput(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return out;
    }
}
