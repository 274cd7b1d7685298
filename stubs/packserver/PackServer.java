// Stands for the pack server that app.core.common.PackDataConfig addresses, which can't be had.
// Hands on to the JDK's com.sun.net.httpserver, on 127.0.0.1 and a free port. For channels a and b
// alike it serves, from its data folder: <ch>/resources.json (the catalogue, data/resources.json),
// <ch>/resources/<name>.zip (built at start from the folder data/resources/<name>, plus generated
// pad sounds audio/A and audio/B, 1.wav to C.wav), and for every catalogue name a generated
// <ch>/music/<name>.mp3 (silence) and <ch>/thumbnails/<name>.jpg (a solid colour; also under
// big_thumbnails). Point the app at it with the system property packdata.base = baseUrl().
// Standalone, from the project root: java stubs/packserver/PackServer.java [dataFolder [port]]
package packserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class PackServer {
    /** The data folder, relative to the project root. */
    public static final File DATA = new File("stubs/packserver/data");

    /** Paths of the requests served so far, e.g. "/a/resources.json". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;

    private PackServer(File data, int port) throws IOException {
        byte[] catalogue = Files.readAllBytes(new File(data, "resources.json").toPath());
        files.put("resources.json", catalogue);
        Matcher names = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]+)\"")
                .matcher(new String(catalogue, StandardCharsets.UTF_8));
        while (names.find()) {
            String name = names.group(1);
            files.put("music/" + name + ".mp3", silence());
            files.put("thumbnails/" + name + ".jpg", thumbnail(name));
            files.put("big_thumbnails/" + name + ".jpg", thumbnail(name));
            File pack = new File(data, "resources/" + name);
            if (pack.isDirectory()) {
                files.put("resources/" + name + ".zip", zip(pack.toPath()));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public static PackServer start() throws IOException {
        return start(DATA);
    }

    public static PackServer start(File data) throws IOException {
        return start(data, 0);
    }

    /** On the given port (0: a free one), e.g. to come back where a stopped server was. */
    public static PackServer start(File data, int port) throws IOException {
        PackServer packServer = new PackServer(data, port);
        packServer.server.start();
        return packServer;
    }

    /** The root under which channels a/ and b/ are served, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PackServer packServer = start(args.length > 0 ? new File(args[0]) : DATA,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Pack server at " + packServer.baseUrl()
                + " (run the app with -Dpackdata.base=" + packServer.baseUrl() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = path.matches("/[ab]/.+") ? files.get(path.substring(3)) : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            String type = path.endsWith(".json") ? "application/json; charset=utf-8"
                    : path.endsWith(".zip") ? "application/zip"
                    : path.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The pack folder's files, then the 24 pad sounds; with no folder entries, as many zip tools write. */
    private static byte[] zip(Path pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(pack)) {
            for (Path path : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                zip.putNextEntry(new ZipEntry(pack.relativize(path).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(path));
            }
            for (int pad = 0; pad < 24; pad++) {
                zip.putNextEntry(new ZipEntry(
                        String.format("audio/%s/%X.wav", pad < 12 ? "A" : "B", pad % 12 + 1)));
                zip.write(tone(220 * Math.pow(2, pad / 12.0)));
            }
        }
        return bytes.toByteArray();
    }

    /** A fading tone of 0.1 s: PCM WAV, 16-bit stereo, 44.1 kHz, 44-byte header. */
    private static byte[] tone(double hertz) {
        int frames = 4410;
        ByteBuffer wav = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + frames * 4)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(44100).putInt(44100 * 4)
                .putShort((short) 4).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(frames * 4);
        for (int i = 0; i < frames; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * hertz * i / 44100) * (frames - i) / frames);
            wav.putShort(sample).putShort(sample);
        }
        return wav.array();
    }

    /** About one second of MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz) whose data is all zero. */
    private static byte[] silence() {
        byte[] mp3 = new byte[417 * 38];
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x90;
        }
        return mp3;
    }

    private static byte[] thumbnail(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpg);
        return jpg.toByteArray();
    }
}
