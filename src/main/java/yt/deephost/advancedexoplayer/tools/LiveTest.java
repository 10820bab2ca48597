package yt.deephost.advancedexoplayer.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LiveTest {
    String TAG = "LiveTest";

    Component component;
    ComponentContainer container;
    Context context;
    /**
     * Decides which loading branch every method takes; it is set only in the constructor.
     */
    boolean isLive;

    public LiveTest(ComponentContainer componentContainer, Component component, boolean isLive) {
        // The context is read from the container here, so the container must be non-null at
        // construction.
        this.context = componentContainer.$context();
        this.container = componentContainer;
        this.component = component;
        this.isLive = isLive;
    }

    /**
     * Returns a drawable for an app asset name, or null when the stream cannot be opened.
     */
    public Drawable appDrawable(String path) {
        if (!isLive) {
            AssetManager assetManager = context.getAssets();
            try (InputStream open = assetManager.open(path)) {
                return Drawable.createFromStream(open, null);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            String assetPath = container.$form().getAssetPath(path);
            assetPath = assetPath.replace("file:///", "");
            Log.i(TAG, "App Path - " + assetPath);
            Uri imgBackground = Uri.fromFile(new File(assetPath));
            try (InputStream open = context.getContentResolver().openInputStream(imgBackground)) {
                return Drawable.createFromStream(open, null);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Same lookup as appDrawable, but it decodes a Bitmap; BitmapFactory.decodeStream also yields
     * null when the bytes are not a decodable image, so callers get null for both missing and
     * unreadable files.
     */
    public Bitmap appPath(String path) {
        if (!isLive) {
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open(path)) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            String assetPath = container.$form().getAssetPath(path);
            assetPath = assetPath.replace("file:///", "");
            Uri imgBackground = Uri.fromFile(new File(assetPath));
            try (InputStream inputStream = context.getContentResolver().openInputStream(imgBackground)) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns Typeface.DEFAULT instead of null on any failure, so the caller always receives a
     * usable font; Exception is caught rather than IOException because both font factories report
     * a missing or bad font with a runtime exception.
     */
    public Typeface appTypeface(String path) {
        if (!isLive) {
            try {
                return Typeface.createFromAsset(context.getAssets(), path);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        } else {
            String assetPath = container.$form().getAssetPath(path);
            assetPath = assetPath.replace("file:///", "");
            Log.i(TAG, "App Path - " + assetPath);
            try {
                return Typeface.createFromFile(assetPath);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
    }

    public Drawable extensionDrawable(String path) {
        if (!isLive) {
            // Returns null without consulting the form when either the container or the component
            // is missing, since the extension lookup needs both.
            if (container == null || component == null) return null;
            try {
                String filePath = container.$form().getAssetPathForExtension(component, path);
                filePath = filePath.replace("file:///android_asset/", "");
                Log.i(TAG, "Extension Path - " + filePath);
                AssetManager assetManager = context.getAssets();
                try (InputStream open = assetManager.open(filePath)) {
                    return Drawable.createFromStream(open, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            if (container == null || component == null) return null;
            try {
                String assetPath = container.$form().getAssetPathForExtension(component, path);
                assetPath = assetPath.replace("file:///", "");
                Log.i(TAG, "Extension Path - " + assetPath);
                Uri imgBackground = Uri.fromFile(new File(assetPath));
                try (InputStream open = context.getContentResolver().openInputStream(imgBackground)) {
                    return Drawable.createFromStream(open, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Bitmap counterpart of extensionDrawable, with the same two branches and the same null
     * results.
     */
    public Bitmap extensionPath(String path) {
        if (!isLive) {
            if (container == null || component == null) return null;
            try {
                String filePath = container.$form().getAssetPathForExtension(component, path);
                filePath = filePath.replace("file:///android_asset/", "");
                AssetManager assetManager = context.getAssets();
                try (InputStream open = assetManager.open(filePath)) {
                    return BitmapFactory.decodeStream(open);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            if (container == null || component == null) return null;
            try {
                String assetPath = container.$form().getAssetPathForExtension(component, path);
                assetPath = assetPath.replace("file:///", "");
                Uri imgBackground = Uri.fromFile(new File(assetPath));
                try (InputStream open = context.getContentResolver().openInputStream(imgBackground)) {
                    return BitmapFactory.decodeStream(open);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
