// Build tool (run by the pom at generate-sources): unpacks the AAR dependencies, compiles the app's and the
// AARs' resources with Debian's aapt (v1) so that every id in the committed R.java files keeps its value,
// and writes the Robolectric test config. Usage: java -cp <jetifier and android-all jars> tools/Res.java
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one pass in the order main shows. It unpacks the AARs, reads the committed ids and pins
 * them in a generated public.xml, then runs aapt. It swaps types 0x01 and 0x03 in the outputs back
 * to the committed numbering, checks the result and writes R sources and the test config. Every
 * output directory is deleted and rebuilt on each run, apart from the framework supplement.
 */
public class Res {
    static final Path T = Paths.get("target");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // aapt v1 always puts attr at type 0x01; the committed R files have anim there and attr at 0x03.
    static final int SWAP_A = 0x01, SWAP_B = 0x03;

    /**
     * Command-line arguments are extra package names that also need an R class written by aapt.
     */
    public static void main(String[] a) throws Exception {
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Both unpack passes write resource folders under aar-res, so it is cleared once before
        // the first pass and not between them.
        deleteTree(T.resolve("aar-res"));
        // The main pass copies classes and also collects each AAR's res folder and manifest
        // package for the aapt run.
        unpack(T.resolve("aars/main"), T.resolve("classes"), resDirs, packages, Collections.emptySet());
        Set<String> mainAars = list(T.resolve("aars/main")).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // The test pass passes null lists, so it only extracts classes. It skips by file name any
        // AAR that the main pass already handled.
        unpack(T.resolve("aars/test"), T.resolve("test-classes"), null, null, mainAars);

        Map<String, Map<String, Integer>> committed = committedIds();
        // This must run before writePublic and verify, because it removes the conflicting entries
        // from the same map that both of them read.
        Set<String> regenerated = dropConflicts(committed);
        Path gen = T.resolve("res-gen");
        deleteTree(gen);
        Files.createDirectories(gen.resolve("values"));
        List<Path> all = new ArrayList<>();
        all.add(Paths.get("src/main/res"));
        all.addAll(resDirs);
        // The app's own res folder comes first in this list, so when two folders define the same
        // name, defined keeps the app's spelling.
        writePublic(gen.resolve("values/public.xml"), committed, all);

        Path supplement = frameworkSupplement();
        Path out = T.resolve("res-out");
        deleteTree(out);
        Files.createDirectories(out.resolve("java"));
        // --non-constant-id makes the written R fields non-final. The generated folder holding
        // public.xml is passed as the first -S so that its pins reach aapt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-I", supplement.toString(),
                "-J", out.resolve("java").toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString(), "-S", gen.toString()));
        // An AAR folder is added only if it exists; src/main/res is skipped too when it is absent.
        for (Path r : all) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        Set<String> extra = new TreeSet<>(packages);
        extra.addAll(Arrays.asList(a)); // packages of stand-ins that name resources
        // A package with a committed R file is added even if no AAR declares it, so aapt still
        // writes an R class for it.
        extra.addAll(committed.keySet().stream().map(k -> k.substring(0, k.indexOf('/'))).collect(Collectors.toSet()));
        // The app's own package is dropped from the extra list. The test config below names it as
        // the app's package.
        extra.remove("com.talvalia.jiadian");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", extra));
        run(cmd);

        // The swapped copy goes to target/resources.ap_, which is the path the test config points
        // at; the unswapped file stays in res-out.
        swapApk(out.resolve("resources.ap_"), T.resolve("resources.ap_"));
        Path rtxt = out.resolve("R.txt");
        // R.txt is rewritten in place before verify, so the comparison uses the committed
        // numbering (attr at 0x03).
        Files.writeString(rtxt, swapText(Files.readString(rtxt)));
        verify(rtxt, committed);

        // R.java for the AAR packages; the packages with a committed R.java keep theirs.
        Path genR = T.resolve("generated-sources/r");
        deleteTree(genR);
        // For packages in this set, the committed R.java stays in use and aapt's copy is
        // discarded. A regenerated package is taken out again, so its aapt R replaces the
        // committed one.
        Set<String> own = committed.keySet().stream().map(k -> k.substring(0, k.indexOf('/'))).collect(Collectors.toSet());
        own.add("com.talvalia.jiadian");
        own.removeAll(regenerated);
        for (Path f : walk(out.resolve("java"))) {
            if (!f.toString().endsWith("R.java")) continue;
            // The package name comes from the folder path below res-out/java, for example
            // a/b/R.java gives a.b.
            String pkg = out.resolve("java").relativize(f.getParent()).toString().replace(File.separatorChar, '.');
            if (own.contains(pkg)) continue;
            // a committed R whose ids can't all be kept is replaced in the build's copy of the sources
            Path dst = (regenerated.contains(pkg) ? T.resolve("src") : genR).resolve(out.resolve("java").relativize(f));
            Files.createDirectories(dst.getParent());
            // swapText runs here too, so every written R file uses the committed type numbering
            // rather than aapt's.
            Files.writeString(dst, swapText(Files.readString(f)));
        }

        // The file is written under test-classes, so it sits on the test classpath; all three
        // paths it holds are absolute.
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + T.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.talvalia.jiadian\n");
    }

    // ---- AARs ----

    static void unpack(Path aars, Path classes, List<Path> resDirs, Set<String> packages, Set<String> skip) throws Exception {
        // list returns the AARs sorted by name, so the unpack order stays the same between runs.
        for (Path aar : list(aars)) {
            String name = aar.getFileName().toString();
            if (!name.endsWith(".aar") || skip.contains(name)) continue;
            // AARs with this name prefix are first rewritten by Jetifier into target/jetified. The
            // rest of the loop then reads that copy, but the folder name still comes from the
            // original file name.
            if (name.startsWith("io.github.scwang90.")) aar = jetify(aar);
            // The folder name is the AAR file name without its four-character .aar suffix.
            Path dir = T.resolve("aar-res").resolve(name.substring(0, name.length() - 4));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are extracted into the same classes
                    // folder. Any file with the same name is overwritten by whichever jar comes
                    // later.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipClasses(in, classes); }
                    } else if (resDirs != null && n.startsWith("res/")) {
                        Path dst = dir.resolve(n);
                        Files.createDirectories(dst.getParent());
                        byte[] b = z.getInputStream(e).readAllBytes();
                        // Only values XML is run through fixValues; layouts and drawables are
                        // copied byte for byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) b = fixValues(new String(b, "UTF-8")).getBytes("UTF-8");
                        Files.write(dst, b);
                    } else if (packages != null && n.equals("AndroidManifest.xml")) {
                        // The first package attribute in the manifest text is taken, read with a
                        // regex rather than an XML parser.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // The folder is added only if this AAR had at least one res/ entry.
            if (resDirs != null && Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
    }

    static Path jetify(Path aar) throws Exception {
        Path dst = T.resolve("jetified").resolve(aar.getFileName());
        Files.createDirectories(dst.getParent());
        // The processor uses Jetifier's default config and keeps the timestamps of the previous
        // entries.
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // A single mapping rewrites this one AAR into the destination file.
        p.transform2(Set.of(new FileMapping(aar.toFile(), dst.toFile())), true, false);
        return dst;
    }

    static void unzipClasses(InputStream in, Path classes) throws IOException {
        // Entries are read one at a time; readAllBytes returns only the bytes of the current
        // entry.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and the .SF and .RSA signature files are skipped, so only class and
            // resource files reach the shared classes folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            Files.write(dst, z.readAllBytes());
        }
    }

    // aapt v1 lacks some aapt2 syntax that AAR values use.
    static String fixValues(String s) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A format attribute is removed from android: attrs; there are two patterns because it may
        // come before or after name.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // one attr listed twice in a declare-styleable
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        // The styleable regex is lazy, so each match stops at the first closing tag. Text between
        // styleables is carried over by appendReplacement.
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The pattern also takes the whitespace before each attr. A dropped duplicate
            // therefore leaves no blank line, and an attr with enum or flag children is removed
            // together with its body.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(\\s*/>|.*?</attr>)").matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        // Text after the last styleable is appended, and a file with no styleables is returned
        // unchanged.
        return sb.toString();
    }

    // ---- ids ----

    /** "package/type" -> name -> id, from every committed R.java. */
    static Map<String, Map<String, Integer>> committedIds() throws IOException {
        // A TreeMap keeps the "package/type" keys in sorted order. dropConflicts and writePublic
        // both depend on this order.
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        for (Path f : walk(Paths.get("src/main/java"))) {
            if (!f.getFileName().toString().equals("R.java")) continue;
            String src = Files.readString(f);
            Matcher pm = Pattern.compile("package ([\\w.]+);").matcher(src);
            // The result of find is not checked; the first package statement in the file gives the
            // key prefix.
            pm.find();
            String type = null;
            // The file is read line by line, and each class line sets the type for the int fields
            // after it.
            for (String line : src.split("\n")) {
                Matcher c = Pattern.compile("class (\\w+)").matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                Matcher v = Pattern.compile("public static int (\\w+) = (0x[0-9a-f]+|\\d+);").matcher(line);
                // Styleable ints are left out: they are indexes into arrays, not resource ids.
                // Integer.decode reads both 0x hex and decimal values.
                if (v.find() && !"styleable".equals(type))
                    ids.computeIfAbsent(pm.group(1) + "/" + type, k -> new TreeMap<>()).put(v.group(1), Integer.decode(v.group(2)));
            }
        }
        return ids;
    }

    /**
     * The committed R files come from more than one build: where a package's type sits at a type id that
     * another type holds in the others (lib/ui has color at 0x06, where the rest have dimen), its ids of
     * that type can't be kept. They are left out of the pins and out of the check, and that package's R
     * is generated. Returns those packages.
     */
    static Set<String> dropConflicts(Map<String, Map<String, Integer>> committed) {
        Map<String, Integer> canonical = new HashMap<>(); // type -> type id: the app's R first, then the others
        // false sorts before true, so the app's entries come first. The stable sort keeps TreeMap
        // order otherwise, and putIfAbsent lets the first package to mention a type set its type
        // id.
        committed.entrySet().stream().sorted(Comparator.comparing(e -> !e.getKey().startsWith("com.talvalia.jiadian/")))
                .forEach(e -> canonical.putIfAbsent(e.getKey().substring(e.getKey().indexOf('/') + 1),
                        (e.getValue().values().iterator().next() >> 16) & 0xff));
        Set<String> regenerated = new TreeSet<>();
        for (Iterator<Map.Entry<String, Map<String, Integer>>> it = committed.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Map<String, Integer>> e = it.next();
            String type = e.getKey().substring(e.getKey().indexOf('/') + 1);
            int typeId = (e.getValue().values().iterator().next() >> 16) & 0xff;
            // An entry is kept only if its type id matches the canonical one and no other type
            // holds that id. For example, if the app has color at 0x05, a package with color at
            // 0x06 is dropped. If color is at 0x06 nowhere else but dimen is too, the count of
            // 0x06 is 2.
            if (canonical.get(type) == typeId && Collections.frequency(canonical.values(), typeId) == 1) continue;
            System.out.printf("[res] %s: %d ids at type 0x%02x can't be kept (another build's type ids); its R is generated%n",
                    e.getKey(), e.getValue().size(), typeId);
            regenerated.add(e.getKey().substring(0, e.getKey().indexOf('/')));
            // The whole package/type entry is removed through the iterator, so later steps never
            // see those ids.
            it.remove();
        }
        return regenerated;
    }

    /**
     * This maps a committed id to aapt's numbering and back, since swapping twice gives the start
     * value. For example, 0x7f010005 becomes 0x7f030005, 0x7f030002 becomes 0x7f010002, and
     * 0x7f060001 stays the same.
     */
    static int toAapt(int id) {
        int t = (id >> 16) & 0xff;
        // Only ids of package 0x7f are changed; framework ids such as 0x0101xxxx pass through as
        // they are.
        if ((id >>> 24) != 0x7f) return id;
        return t == SWAP_A ? (id & 0xff00ffff) | (SWAP_B << 16) : t == SWAP_B ? (id & 0xff00ffff) | (SWAP_A << 16) : id;
    }

    /** Names each type defines in the resource dirs, keyed by their R field name. */
    static Map<String, Map<String, String>> defined(List<Path> dirs) throws IOException {
        Map<String, Map<String, String>> d = new HashMap<>();
        // The optional type group only matches a type attribute directly after the tag name. This
        // lets <item type="id" name="x"> count as type id.
        Pattern item = Pattern.compile("<([\\w-]+)(?:\\s+type=\"(\\w+)\")?[^>]*?\\sname=\"([^\"]+)\"");
        for (Path dir : dirs) {
            if (!Files.isDirectory(dir)) continue;
            for (Path f : walk(dir)) {
                // The type is the folder name up to its first dash, so drawable-hdpi gives
                // drawable. The name is the file name up to its first dot, so a.9.png gives a.
                String folder = f.getParent().getFileName().toString(), type = folder.split("-")[0];
                String file = f.getFileName().toString();
                if (!type.equals("values")) {
                    put(d, type, file.substring(0, file.indexOf('.')));
                    if (file.endsWith(".xml"))
                        for (Matcher m = Pattern.compile("@\\+?id/(\\w+)").matcher(Files.readString(f)); m.find(); ) put(d, "id", m.group(1));
                    continue;
                }
                for (Matcher m = item.matcher(Files.readString(f)); m.find(); ) {
                    String tag = m.group(1), t = tag.equals("item") && m.group(2) != null ? m.group(2) : tag;
                    // Plain items, public pins and enum or flag values inside attrs define no name
                    // of their own here.
                    if (t.equals("declare-styleable") || t.equals("item") || t.equals("public") || t.equals("enum") || t.equals("flag")) continue;
                    // For example, string-array and integer-array both become type array.
                    if (t.endsWith("-array")) t = "array";
                    if (m.group(3).startsWith("android:")) continue;
                    put(d, t, m.group(3));
                }
            }
        }
        return d;
    }

    static void put(Map<String, Map<String, String>> d, String type, String name) {
        // The key is the R field spelling, so Theme.App is stored as Theme_App. putIfAbsent keeps
        // the first definition found in folder order.
        d.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_'), name);
    }

    static void writePublic(Path out, Map<String, Map<String, Integer>> committed, List<Path> dirs) throws IOException {
        Map<String, Map<String, String>> def = defined(dirs);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<Integer> usedTypes = new TreeSet<>();
        Set<String> pinnedTypes = new HashSet<>(), ids = new TreeSet<>(def.getOrDefault("id", Map.of()).keySet());
        // Committed ids are declared even if no layout still names them, so their pins below have
        // a definition.
        committed.forEach((k, m) -> { if (k.endsWith("/id")) ids.addAll(m.keySet()); });
        // aapt v1 wants every id defined, also those that aapt2 lets a layout name before its @+id
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        for (Map.Entry<String, Map<String, Integer>> e : committed.entrySet()) {
            String type = e.getKey().substring(e.getKey().indexOf('/') + 1);
            for (Map.Entry<String, Integer> id : e.getValue().entrySet()) {
                // The committed type byte is recorded even when the name can no longer be pinned,
                // so the free-type search below never reuses it.
                usedTypes.add((id.getValue() >> 16) & 0xff);
                String name = def.getOrDefault(type, Map.of()).get(id.getKey());
                // Every id is declared above, so an id needs no lookup in def.
                if (type.equals("id")) name = id.getKey();
                // A committed name that no folder defines gets no pin; verify later lists it as
                // missing.
                if (name == null) continue;
                pinnedTypes.add(type);
                // The pin is written in aapt's numbering, so aapt gives out the id that becomes
                // the committed one after the swap.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, toAapt(id.getValue())));
            }
        }
        // every other type gets a free type id, or aapt would slide it onto a committed one
        int next = 1;
        for (String type : new TreeSet<>(def.keySet())) {
            // Types already pinned keep their committed type id. attr and anim are left for aapt
            // to place, since they sit on the two swapped type ids.
            if (pinnedTypes.contains(type) || type.equals("attr") || type.equals("anim")) continue;
            while (usedTypes.contains(next) || next == SWAP_A || next == SWAP_B) next++;
            usedTypes.add(next);
            // Pinning one entry, the alphabetically first name, at entry 0 fixes the type id for
            // the whole type.
            String name = def.get(type).values().stream().sorted().findFirst().get();
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", type, name, next));
        }
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    static void verify(Path rtxt, Map<String, Map<String, Integer>> committed) throws IOException {
        Map<String, Integer> built = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ");
            // R.txt lines read "int type name value". Lines starting with int[] and styleable
            // index lines are left out, matching committedIds.
            if (p[0].equals("int") && !p[1].equals("styleable")) built.put(p[1] + "/" + p[2], Integer.decode(p[3]));
        }
        List<String> differ = new ArrayList<>(), missing = new ArrayList<>();
        // Ids are compared by "type/name" only, without the package, since aapt gives every
        // package the same values.
        committed.forEach((k, m) -> m.forEach((name, id) -> {
            String key = k.substring(k.indexOf('/') + 1) + "/" + name;
            Integer b = built.get(key);
            if (b == null) missing.add(key);
            else if (b.intValue() != id) differ.add(String.format("%s: committed 0x%08x, built 0x%08x", key, id, b));
        }));
        // Missing names only print a note with up to 20 examples, while any changed value stops
        // the build below.
        if (!missing.isEmpty()) System.out.println("[res] " + missing.size() + " committed resources not defined (nothing uses them), e.g. "
                + missing.subList(0, Math.min(20, missing.size())));
        if (!differ.isEmpty()) throw new IllegalStateException("committed resource ids differ:\n" + String.join("\n", differ));
        // The kept count is all committed ids minus the missing ones.
        System.out.println("[res] committed ids kept: " + (committed.values().stream().mapToInt(Map::size).sum() - missing.size()));
    }

    // ---- framework attrs newer than framework-res.apk (API 29): only their ids matter ----

    static Path frameworkSupplement() throws Exception {
        Path dir = T.resolve("framework-supplement");
        Path apk = dir.resolve("supplement.apk");
        // The supplement APK is cached across runs, since it depends only on the framework APK and
        // the android.R on the classpath.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Every android:type/name pair that the framework APK already defines is collected from
        // aapt's dump.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        p.waitFor();
        StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
        // android.R is loaded from the classpath jars given in the usage line.
        for (Class<?> c : Class.forName("android.R").getDeclaredClasses()) {
            String type = c.getSimpleName();
            if (!type.equals("attr")) continue;
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class || known.contains(type + "/" + f.getName())
                        || (f.getInt(null) >> 16) != 0x0101) continue;
                // Each attr gets a wide format, so any value an AAR gives it can compile; only its
                // id matters.
                defs.append("  <attr name=\"").append(f.getName()).append("\" format=\"string|reference|color|dimension|float|integer|boolean\"/>\n");
                // A public entry pins each attr to its real framework id.
                pub.append(String.format("  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", f.getName(), f.getInt(null)));
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n" + defs + pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- swapping types 0x01 and 0x03 back after aapt ----

    static String swapText(String s) {
        // For example, 0x7f01 becomes 0x7f03 and 0x7f03 becomes 0x7f01. Each match is replaced
        // once, so the two swaps don't undo each other.
        Matcher m = Pattern.compile("0x7f0([13])").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, m.group(1).equals("1") ? "0x7f03" : "0x7f01");
        m.appendTail(sb);
        return sb.toString();
    }

    static void swapApk(Path in, Path out) throws IOException {
        // The output is a new zip, and every entry is copied in its original order.
        try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b = z.getInputStream(e).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                // The buffer wraps b, so the swaps change b in place before it is written. Binary
                // XML starts with chunk type 0x0003.
                if (e.getName().equals("resources.arsc")) swapTable(buf);
                else if (e.getName().endsWith(".xml") && b.length > 8 && buf.getShort(0) == 0x0003) swapXml(buf);
                ZipEntry n = new ZipEntry(e.getName());
                if (e.getName().equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    // resources.arsc is written uncompressed. ZipOutputStream needs the size and
                    // CRC set beforehand for a STORED entry.
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(b.length);
                    n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n);
                zo.write(b);
                zo.closeEntry();
            }
        }
    }

    static void swapRef(ByteBuffer b, int pos) {
        b.putInt(pos, toAapt(b.getInt(pos)));
    }

    static void swapValue(ByteBuffer b, int pos) { // Res_value: size(2) res0(1) dataType(1) data(4)
        int t = b.get(pos + 3) & 0xff;
        // Only reference and attribute values (types 1, 2, 7 and 8) hold a resource id; other data
        // such as colors is left unchanged.
        if (t == 1 || t == 2 || t == 7 || t == 8) swapRef(b, pos + 4);
    }

    static void swapTable(ByteBuffer b) {
        // The loop uses the total size in the table header, starts after the header's own size,
        // and moves on by each chunk's size.
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200) continue;
            int pkg = pos, pkgEnd = pos + b.getInt(pos + 4);
            // The package header is an 8-byte chunk header, a 4-byte id and a 256-byte name. The
            // offset of the type string pool follows them.
            int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
            // swap the names of types 1 and 3 in the type string pool (offsets array after its 28-byte header)
            int offs = typeStrings + 28, o1 = b.getInt(offs), o3 = b.getInt(offs + 8);
            b.putInt(offs, o3);
            b.putInt(offs + 8, o1);
            // Child chunks start after the package header and run to the end of the package chunk.
            for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < pkgEnd; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff;
                // Type spec and type chunks both hold the type id byte at offset 8.
                if (type == 0x0202 || type == 0x0201) {
                    int id = b.get(c + 8) & 0xff;
                    if (id == SWAP_A) b.put(c + 8, (byte) SWAP_B);
                    else if (id == SWAP_B) b.put(c + 8, (byte) SWAP_A);
                }
                if (type != 0x0201) continue;
                // In a type chunk, the entry count is at offset 12 and the start of the entry data
                // at offset 16.
                int headerSize = b.getShort(c + 2) & 0xffff, count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
                boolean sparse = (b.get(c + 9) & 0x01) != 0;
                for (int i = 0; i < count; i++) {
                    int off;
                    // Sparse entries are pairs of a 16-bit index and a 16-bit offset in units of 4
                    // bytes.
                    if (sparse) off = (b.getShort(c + headerSize + i * 4 + 2) & 0xffff) * 4;
                    else { off = b.getInt(c + headerSize + i * 4); if (off == -1) continue; }
                    int e = entries + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag bit 1 marks a map entry. A plain entry has one value right after its
                    // header.
                    if ((flags & 1) == 0) { swapValue(b, e + size); continue; }
                    swapRef(b, e + 8); // parent
                    int n = b.getInt(e + 12);
                    // Each map item takes 12 bytes: a 4-byte name reference, then an 8-byte value.
                    for (int k = 0, mp = e + size; k < n; k++, mp += 12) {
                        swapRef(b, mp);
                        swapValue(b, mp + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // The resource map is an array of attribute ids after its 8-byte header, and each
                // id is swapped.
                for (int i = pos + 8; i < pos + size; i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + (b.getShort(pos + 2) & 0xffff);
                // A start-element extension gives the attribute start, attribute size and
                // attribute count.
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                // Each attribute's typed value starts 12 bytes in, after its namespace, name and
                // raw value.
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * asize + 12);
            }
        }
    }

    // ---- files ----

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // aapt's stdout and stderr come out merged, and lines starting with ResourceType W are
        // hidden.
        new String(p.getInputStream().readAllBytes()).lines().filter(l -> !l.startsWith("ResourceType W")).forEach(System.out::println);
        // The message names only the first two words of the command, such as "aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder counts as empty, so a build with no test AARs still runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static List<Path> walk(Path dir) throws IOException {
        // Only regular files are returned, sorted, so the output is the same on each run.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent folders, and so each delete finds
            // its folder empty.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
