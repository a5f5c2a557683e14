package i.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device's GPU: one object that is both libGDX's GL20 and the GL10 that the GL
 * thread hands to the renderer. It hands out ids from 1 up, reports shaders compiled and linked,
 * framebuffers complete and a 4096 texture limit, keeps the RGBA pixels uploaded to each texture
 * (so that they can be read once the pixmap is gone), and draws nothing.
 */
public final class Gpu {
	private Gpu() {}

	/** Texture id to {width, type, RGBA bytes} of its last upload. */
	private static final Map<Integer, Object[]> textures = new HashMap<>();

	/** The RRGGBBAA pixel at x,y of what was last uploaded to the texture. */
	public static int pixel(Texture texture, int x, int y) {
		Object[] image = textures.get(texture.getTextureObjectHandle());
		int at = y * (Integer) image[0] + x, pixel = 0;
		if ((Integer) image[1] == GL20.GL_UNSIGNED_BYTE)
			return ((ByteBuffer) image[2]).getInt(4 * at);
		int rgba4444 = ((ByteBuffer) image[2]).order(java.nio.ByteOrder.nativeOrder()).getShort(2 * at);
		for (int shift = 12; shift >= 0; shift -= 4)
			pixel = pixel << 8 | (rgba4444 >> shift & 15) * 17;
		return pixel;
	}

	public static GL20 create() {
		AtomicInteger ids = new AtomicInteger();
		int[] bound = {0};
		textures.clear();
		return (GL20) Proxy.newProxyInstance(Gpu.class.getClassLoader(),
			new Class<?>[] {GL20.class, javax.microedition.khronos.opengles.GL10.class}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if (name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location")) {
				if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
					IntBuffer buffer = (IntBuffer) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
						buffer.put(buffer.position() + i, ids.incrementAndGet());
					return null;
				}
				return ids.incrementAndGet();
			}
			// Every shader compiles and every program links here, while a real driver reports
			// failures through these statuses.
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
				((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
				return null;
			}
			if (name.equals("glBindTexture"))
				bound[0] = (Integer) args[1];
			if (name.equals("glTexImage2D") && (Integer) args[6] == GL20.GL_RGBA && args[8] instanceof ByteBuffer) {
				ByteBuffer pixels = ((ByteBuffer) args[8]).duplicate();
				textures.put(bound[0], new Object[] {args[3], args[7], ByteBuffer.allocate(pixels.remaining()).put(pixels)});
			}
			// The framework always sees a complete framebuffer, while a real driver reports
			// incomplete ones.
			if (name.equals("glCheckFramebufferStatus"))
				return GL20.GL_FRAMEBUFFER_COMPLETE;
			if (type == String.class)
				return name.equals("glGetString") && (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
			if (type == int.class)
				return 0;
			if (type == boolean.class)
				return false;
			if (type == float.class)
				return 0f;
			return null;
		});
	}
}
