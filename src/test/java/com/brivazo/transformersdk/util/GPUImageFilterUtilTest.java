package com.brivazo.transformersdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The image editor's filter strips: the normal strip (the none filter, then the colour filters)
 * and the beauty strip; every slot holds a filter built with its lookup pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class GPUImageFilterUtilTest {

    @Test
    public void theEditorsFilterStripsHoldAFilterInEverySlot() {
        Context context = RuntimeEnvironment.getApplication();
        List<GPUImageFilter> normal = GPUImageFilterUtil.getNormalGPUImageFilterList(context);
        assertEquals(14, normal.size());
        for (int i = 0; i < normal.size(); i++) {
            assertNotNull("normal filter " + i, normal.get(i));
        }
        List<GPUImageFilter> beauty = GPUImageFilterUtil.getMeifuGPUImageFilterList(context);
        assertEquals(5, beauty.size());
        for (int i = 0; i < beauty.size(); i++) {
            assertNotNull("beauty filter " + i, beauty.get(i));
        }
    }
}
