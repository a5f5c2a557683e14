package i.game;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device's GPU: one object that is both libGDX's GL20 and the GL10 that the GL
 * thread hands to the renderer. It hands out ids from 1 up, reports shaders compiled and linked,
 * framebuffers complete and a 4096 texture limit, and draws nothing.
 */
public final class Gpu {
	private Gpu() {}

	public static GL20 create() {
		AtomicInteger ids = new AtomicInteger();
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
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
				((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
				return null;
			}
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
