// Stand-in for the GL wallpaper service: no EGL surface; while an engine is visible its renderer
// draws a frame every 16 ms on the main looper.
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		public static final int RENDERMODE_CONTINUOUSLY = 1;
		private static final long FRAME_MILLIS = 16;

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private GLSurfaceView.Renderer mRenderer;
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				GLEngine.this.mHandler.postDelayed(this, FRAME_MILLIS);
				GLEngine.this.mRenderer.onDrawFrame(null);
			}
		};

		/** There is no EGL surface, so no configuration is chosen. */
		public void setEGLConfigChooser(final boolean pNeedDepth) {
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			this.mRenderer = pRenderer;
		}

		/** Frames always run continuously, the only mode the wallpaper asks for. */
		public void setRenderMode(final int pRenderMode) {
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			if (pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
		}

		public void onResume() {
			this.mHandler.removeCallbacks(this.mFrame);
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}

		public void onPause() {
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}
}
