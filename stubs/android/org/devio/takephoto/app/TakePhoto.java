// Stand-in for the TakePhoto library (org.devio.takephoto, not served here): only what this app
// calls.
package org.devio.takephoto.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera or the gallery for its TakePhotoActivity and turns the answer into a file
 * path, reported through the activity's takeSuccess, takeFail or takeCancel.
 */
public class TakePhoto {
    static final int REQUEST_CAPTURE = 0x3101;
    static final int REQUEST_GALLERY = 0x3102;

    private final TakePhotoActivity activity;
    private Uri captureUri;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /** Opens the camera, asking it to write the photo to outPutUri (a file Uri). */
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        File parent = new File(outPutUri.getPath()).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!start(intent, REQUEST_CAPTURE)) {
            activity.takeFail(null, "No camera app");
        }
    }

    /** Opens the gallery (ACTION_PICK, or ACTION_GET_CONTENT where no app picks). */
    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (start(pick, REQUEST_GALLERY)) {
            return;
        }
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.setType("image/*");
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!start(getContent, REQUEST_GALLERY)) {
            activity.takeFail(null, "No gallery app");
        }
    }

    private boolean start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Handles the answers to this class's own requests; returns false for any other request. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return false;
        }
        if (resultCode == TakePhotoActivity.RESULT_CANCELED) {
            activity.takeCancel();
            return true;
        }
        if (resultCode != TakePhotoActivity.RESULT_OK) {
            activity.takeFail(null, "Result code " + resultCode);
            return true;
        }
        if (requestCode == REQUEST_CAPTURE) {
            if (captureUri == null) {
                activity.takeFail(null, "No capture was asked for");
                return true;
            }
            File photo = new File(captureUri.getPath());
            TResult result = new TResult(new TImage(photo.getPath()));
            if (photo.isFile() && photo.length() > 0) {
                activity.takeSuccess(result);
            } else {
                activity.takeFail(result, "The camera wrote no photo");
            }
            return true;
        }
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            activity.takeFail(null, "The gallery returned no image");
            return true;
        }
        try {
            activity.takeSuccess(new TResult(new TImage(toFile(picked).getPath())));
        } catch (IOException e) {
            activity.takeFail(null, "Cannot read " + picked + ": " + e.getMessage());
        }
        return true;
    }

    /** A file holding the picked image: the file itself, or a copy in the cache of its content. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String suffix = "image/png".equals(activity.getContentResolver().getType(uri)) ? ".png" : ".jpg";
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + suffix);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return copy;
    }
}
