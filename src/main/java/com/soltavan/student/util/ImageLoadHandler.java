/*
 * Takes a bitmap from the message or, when none is sent, decodes one of three fixed drawable
 * resources chosen by the owner's mode. It then scales the bitmap to the owner's display width,
 * keeping the aspect ratio, and passes it with the new size to the owner's showBitmap.
 */
package com.soltavan.student.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {

    final com.soltavan.student.util.ImageLoader owner;

    ImageLoadHandler(com.soltavan.student.util.ImageLoader imageLoader) {
        owner = imageLoader;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void handleMessage(Message msg) {
        double scale = 1.0;
        Bitmap elementBitmap = null;
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inMutable = false;

        if (msg.obj != null) {
            elementBitmap = (Bitmap) msg.obj;
        } else {
            // 没有传入图片时按模式加载默认图片资源
            switch (owner.mode) {
            case 0:
                elementBitmap = BitmapFactory.decodeResource(owner.activity.getResources(), 2130837769, localOptions);
                break;
                
            case 1:
                elementBitmap = BitmapFactory.decodeResource(owner.activity.getResources(), 2130837504, localOptions);
                break;
                
            case 2:
                elementBitmap = BitmapFactory.decodeResource(owner.activity.getResources(), 2130837688, localOptions);
                break;
                
            default:
                break;
            }
        }
        if (elementBitmap == null) {
            // 其他模式没有默认图片，保留视图原有内容
            return;
        }
        
        // A displayWidth of 1 keeps scale at 1.0, so the bitmap is shown at its own size.
        if(owner.displayWidth != 1){
            // 按目标显示宽度计算缩放比例
            scale = elementBitmap.getWidth() / (1.0 * owner.displayWidth);
        }
        
        // Both sides are divided by the same scale, so the aspect ratio holds; e.g. an 800x600
        // bitmap with displayWidth 400 gives scale 2.0 and a 400x300 result.
        int scaledHeight = (int) (elementBitmap.getHeight() / scale);
        int scaledWidth = (int) (elementBitmap.getWidth() / scale);
        owner.showBitmap(elementBitmap, scaledWidth, scaledHeight);
    }
}
