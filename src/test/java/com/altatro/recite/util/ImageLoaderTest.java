package com.altatro.recite.util;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.altatro.dict.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The avatar loader's memory cache, which holds an eighth of the heap. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void aLargePictureStaysInTheMemoryCache() {
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        String url = AppConfig.SERVER + "/api/v3/user/avatar";
        // 32 MB: far below an eighth of the heap, far above that many kilobytes counted as bytes
        Bitmap picture = Bitmap.createBitmap(4096, 2048, Bitmap.Config.ARGB_8888);
        loader.saveBitmap(picture, url);
        assertSame(picture, loader.memoryCache.get(url));
    }
}
