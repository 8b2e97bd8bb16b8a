package app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import kotlin.Unit;
import timber.log.Timber;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import ru.cyber.R;

public final class ShareImageTask implements Callable {
    public final int mode;
    public final View view;

    public ShareImageTask(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    // mode 0 renders the view into a cached image, any other mode shares that image
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                View vista = this.view;// transforms the view's pixels to an image to be shared and stores it in the app's cache
                // Size 0 with mode 0 is UNSPECIFIED, so the view measures to its own desired size.
                int arbitraryUnspecifiedMode = View.MeasureSpec.makeMeasureSpec(0, 0);
                vista.measure(arbitraryUnspecifiedMode, arbitraryUnspecifiedMode);
                // The bitmap size comes from resources, not from the measurement; layout uses the
                // same bounds so the view fills the bitmap.
                int width = vista.getContext().getResources().getInteger(R.integer.share_background_width);
                int height = vista.getContext().getResources().getInteger(R.integer.share_background_height);
                // RGB_565 has no alpha channel, so transparent areas do not stay transparent in
                // the image.
                Bitmap b_map = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(b_map);
                vista.layout(0, 0, width, height);
                vista.draw(canvas);
                if (b_map != null) {
                    Context contexto = vista.getContext();
                    try {// write the bitmap to images/image.jpg in the cache
                        File file = new File(contexto.getCacheDir(), "images");
                        // The mkdirs result is ignored; if the folder is missing, opening the
                        // stream throws an IOException that is caught below.
                        file.mkdirs();
                        // The path must match the one the default branch shares, and each render
                        // overwrites the previous image.
                        FileOutputStream f_out = new FileOutputStream(file + "/image.jpg");
                        b_map.compress(Bitmap.CompressFormat.JPEG, 75, f_out);// compress the image and write it to the output stream with 75% quality
                        f_out.close();
                    } catch (IOException eio) {
                        CommonExtensionsKtKt.recordException(eio);
                        Timber.Forest logTree = Timber.Forest;
                        logTree.tag("AppError");// tag
                        logTree.e(Log.getStackTraceString(eio));// message
                        b_map.recycle();
                        throw new RuntimeException(eio);
                    }
                    // Recycled after a successful write; the catch recycles before throwing.
                    b_map.recycle();// recycle the bitmap
                }
                return Unit.INSTANCE;

            default:
                View sharedView = this.view;// initiate the share intent with the previously saved image
                Context contex2 = sharedView.getContext();
                // Reads the file written by mode 0, so that task must run first or the file is
                // missing or out of date.
                File f = new File(contex2.getCacheDir(), "images");
                File doc = new File(f, "image.jpg");
                Uri uri = FileProvider.getUriForFile(contex2, "ru.cyber.fileprovider", doc);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.addFlags(1);// FLAG_GRANT_READ_URI_PERMISSION
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.TEXT", contex2.getString(R.string.share_extra_with_arg, contex2.getString(R.string.app_url)));
                    // setDataAndType replaces the earlier image/jpeg type with the resolver's type
                    // for the URI.
                    intent.setDataAndType(uri, contex2.getContentResolver().getType(uri));
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    contex2.startActivity(Intent.createChooser(intent, contex2.getString(R.string.share_friends)));
                }
                return Unit.INSTANCE;
        }
    }

}
