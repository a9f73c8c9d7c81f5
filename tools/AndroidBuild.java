/*
 * The Android step of the Maven build (run by exec-maven-plugin in generate-sources, as a JDK single-file
 * program): unpacks the AARs' classes onto the class path and their res/ for aapt, rewrites the resource
 * constructs that Debian's aapt (v1) can't read, stubs the framework resources newer than Debian's
 * framework-res.apk (API 29), and runs aapt to write R.java and the resource apk that Robolectric loads.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Command-line options, keyed by the text between an argument's first two characters and its
     * first '='; for example "--aapt=/usr/bin/aapt" stores aapt -> /usr/bin/aapt. An argument
     * without '=' makes substring throw.
     */
    static final Map<String, String> opt = new HashMap<>();
    /**
     * The build output folder. main sets it before any helper that reads it, frameworkExtras among
     * them.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        Path base = Paths.get(opt.get("basedir"));
        target = Paths.get(opt.get("target"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        List<Path> mainAars = readList(opt.get("main-aars"));
        List<Path> testAars = readList(opt.get("test-aars"));
        // An AAR on both lists is handled only as a main one, so its classes go to classes and its
        // res/ joins the aapt run. It is not unpacked again for tests.
        testAars.removeAll(mainAars);

        Path hashFile = target.resolve("aapt/inputs.sha256");
        // The digest covers this tool's own source, the raw arguments, each AAR's path and size,
        // and the contents of the manifest, res and assets. Editing any of these makes the next
        // run do the full work again.
        String hash = hash(base.resolve("tools/AndroidBuild.java"), String.join(" ", args), mainAars, testAars,
                manifest, res, assets);
        if (Files.exists(hashFile) && Files.readString(hashFile).equals(hash)
                && Files.exists(target.resolve("aapt/resources.ap_"))) {
            System.out.println("resources and AAR classes up to date");
            return;
        }
        // The old hash is removed before any work and written again only at the very end. A run
        // that fails partway therefore leaves no hash, and the next run cannot be skipped by
        // mistake.
        Files.deleteIfExists(hashFile);
        List<Path> libs = new ArrayList<>();
        // Only main AARs supply res/ folders and R packages. Test AARs give nothing but classes,
        // which land in test-classes.
        for (Path aar : mainAars) libs.add(unpack(aar, target.resolve("aar/main"), target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, target.resolve("aar/test"), target.resolve("test-classes"));

        Path appRes = target.resolve("aapt/app-res");
        // The app's res/ is worked on as a copy because rewrite edits files in place. The
        // project's src/main/res stays untouched.
        deleteTree(appRes);
        if (Files.isDirectory(res)) copyTree(res, appRes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        List<String> packages = new ArrayList<>();
        for (Path lib : libs) {
            Path r = lib.resolve("res");
            // A library whose res/ is missing or empty is not passed to aapt as an -S folder.
            if (Files.isDirectory(r) && Files.list(r).findAny().isPresent()) resDirs.add(r);
            // An R class only for the libraries whose classes use theirs; androidx.cardview.R is a
            // source file of the project, so aapt must not write a second one.
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(lib.resolve("uses-R")) && !pkg.equals("androidx.cardview")
                    && !packages.contains(pkg)) packages.add(pkg);
        }
        Map<String, String> macros = new HashMap<>();
        // Macros from every folder are gathered before any rewriting. This lets an @macro/
        // reference in one library resolve to a macro defined in another.
        for (Path d : resDirs) collectMacros(d, macros);
        for (Path d : resDirs) rewrite(d, macros);
        Path generated = target.resolve("aapt/generated-res/values");
        Files.createDirectories(generated);
        // The generated ids are built after the rewrites. The files split out of inline aapt:attr
        // blocks are scanned as well.
        Files.writeString(generated.resolve("generated_ids.xml"), generatedIds(resDirs));
        // The parent folder, generated-res, is what aapt takes as a resource folder, since it
        // holds values/.
        resDirs.add(generated.getParent());

        Path extras = frameworkExtras();
        Path rJava = target.resolve("generated-sources/aapt");
        deleteTree(rJava);
        Files.createDirectories(rJava);
        // The stub framework apk from frameworkExtras is linked as a second -I, next to
        // framework-res. References to newer android: resources then resolve.
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", opt.get("framework-res"),
                "-I", extras.toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // --extra-packages makes aapt write an R class for each listed library package as well as
        // for the app's own.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", rJava.toString(), "-F", target.resolve("aapt/resources.ap_").toString()));
        run(cmd);
        // A class the project holds as a source file (its Manifest) is not written a second time.
        try (Stream<Path> s = Files.walk(rJava)) {
            // A generated file is dropped when the same relative path exists under src/main/java.
            // For example, a generated R.java at a path the project already holds is deleted so it
            // is not compiled twice.
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (Files.exists(base.resolve("src/main/java").resolve(rJava.relativize(f).toString()))) Files.delete(f);
        }
        // Writing the hash last marks only a run that got through every step.
        Files.writeString(hashFile, hash);
        System.out.println("aapt: R for the app and " + packages.size() + " library packages");
    }

    /**
     * The file holds paths joined by the platform path separator (':' or ';'). Entries are
     * trimmed, and blank ones are skipped, so an empty file gives an empty list.
     */
    static List<Path> readList(String file) throws IOException {
        List<Path> out = new ArrayList<>();
        for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    /** Unzips an AAR's res/, manifest and R.txt under dir/NAME and its classes.jar and libs/*.jar into classes. */
    static Path unpack(Path aar, Path dir, Path classes) throws IOException {
        Path out = dir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        deleteTree(out);
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            String pkg = null;
            if (manifest != null) try (InputStream in = zip.getInputStream(manifest)) {
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (m.find()) pkg = m.group(1);
            }
            // Compiled classes name nested R classes in slash form. For example, package
            // androidx.appcompat gives the bytes "androidx/appcompat/R$", which appear in any
            // class that refers to R$id, R$style and the like. With no package found, the search
            // is skipped.
            byte[] rRef = pkg == null ? null : (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
            boolean usesR = false;
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Each jar's own MANIFEST.MF is skipped, so the jars of different AARs
                            // don't overwrite one another's manifest in the shared classes folder.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path p = safe(classes, c.getName());
                            Files.createDirectories(p.getParent());
                            byte[] bytes = jar.readAllBytes();
                            // The search runs over every entry written, not just .class files, and
                            // one hit is enough.
                            usesR |= rRef != null && indexOf(bytes, rRef) >= 0;
                            Files.write(p, bytes);
                        }
                    }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path p = safe(out, n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // The folder is created even for an AAR without res/, manifest or R.txt. main can
            // still look inside it without a missing-folder error.
            Files.createDirectories(out);
            if (usesR) Files.writeString(out.resolve("uses-R"), pkg);
        }
        return out;
    }

    /**
     * A plain byte-by-byte search that returns the first offset where part starts, or -1. An empty
     * part matches at 0.
     */
    static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The entry name is resolved and normalized before the check. A name such as "../../x" lands
     * outside dir and fails with an IOException rather than being written there.
     */
    static Path safe(Path dir, String name) throws IOException {
        Path p = dir.resolve(name).normalize();
        if (!p.startsWith(dir)) throw new IOException("entry outside its folder: " + name);
        return p;
    }

    /**
     * Returns the first package="..." value found in the manifest's text. It returns null when the
     * file is missing or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting makes the order the same on every run. With duplicate macro names, the file
            // that sorts last wins, and extracted inline files are numbered in the same order each
            // time.
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * A lazy match across line breaks, so a body spanning several lines is captured and two macros
     * in one file stay separate.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(dir)) {
            // Only folders whose name starts with "values" are read, qualified ones such as
            // values-v21 among them.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** The aapt v1 rewrites (build-recipe.md, pitfalls 11-16), made in place on an unpacked or copied res/. */
    static void rewrite(Path dir, Map<String, String> macros) throws Exception {
        for (Path f : xmlFiles(dir)) {
            String s = Files.readString(f), t = s;
            if (t.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macroValue(m.group(1), macros)));
                m.appendTail(b);
                t = b.toString();
            }
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = MACRO.matcher(t).replaceAll("");
                // For example, <id name="title"/> and <id name="title"></id> both become <item
                // type="id" name="title"/>.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                // Only a dimen whose text ends in '%' is rewritten. For example, <dimen
                // name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                t = fixStyleables(t);
            } else if (t.contains("aapt:attr")) {
                t = extractInline(f, t);
            }
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    static String macroValue(String name, Map<String, String> macros) {
        String v = macros.get(name);
        if (v == null) throw new IllegalStateException("no macro " + name);
        // 7 is the length of "@macro/".
        return v.startsWith("@macro/") ? macroValue(v.substring(7), macros) : v;
    }

    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches an attr by its name, whether self-closing or with a body up to its closing tag, so
     * format and child enum or flag elements go with it.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    /** In a styleable, android: attrs lose their format and children, and an attr named twice stays once. */
    static String fixStyleables(String t) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String name = a.group(1);
                String rep = !seen.add(name) ? "" : name.startsWith("android:") ? "<attr name=\"" + name + "\"/>" : a.group();
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(b);
        return b.toString();
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /** Each inline <aapt:attr> becomes a file of its own, NAME__N.xml, named by that attribute on its parent. */
    static String extractInline(Path f, String t) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(t.getBytes(StandardCharsets.UTF_8)));
        org.w3c.dom.Element root = doc.getDocumentElement();
        String name = f.getFileName().toString().replace(".xml", "");
        // The leading lowercase run of the folder name is cut off, keeping its qualifiers. For
        // example, "drawable-v24" gives "-v24" and "drawable" gives "".
        String qualifiers = f.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");
        int n = 0;
        org.w3c.dom.NodeList inline;
        while ((inline = doc.getElementsByTagNameNS(AAPT_NS, "attr")).getLength() > 0) {
            org.w3c.dom.Element attr = (org.w3c.dom.Element) inline.item(inline.getLength() - 1);
            org.w3c.dom.Element child = null;
            for (org.w3c.dom.Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof org.w3c.dom.Element) child = (org.w3c.dom.Element) c;
            String qname = attr.getAttribute("name");
            // An android:animation attribute goes to an animator folder. Every other attribute
            // name goes to a drawable folder.
            String type = qname.equals("android:animation") ? "animator" : "drawable";
            String file = name + "__" + n++;
            org.w3c.dom.Document out = dbf.newDocumentBuilder().newDocument();
            org.w3c.dom.Element copy = (org.w3c.dom.Element) out.importNode(child, true);
            org.w3c.dom.NamedNodeMap rootAttrs = root.getAttributes();
            // The source root's xmlns declarations are copied onto the new root. Prefixes such as
            // android: used inside the extracted element then still resolve in its own file.
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                org.w3c.dom.Node a = rootAttrs.item(i);
                if (a.getNodeName().startsWith("xmlns:")) copy.setAttributeNS(a.getNamespaceURI(), a.getNodeName(), a.getNodeValue());
            }
            out.appendChild(copy);
            // The new file goes in a sibling folder with the same qualifiers. For example,
            // res/drawable-v24/ic.xml with an android:drawable block gives
            // res/drawable-v24/ic__0.xml.
            Path dest = f.getParent().resolveSibling(type + qualifiers).resolve(file + ".xml");
            Files.createDirectories(dest.getParent());
            Files.writeString(dest, serialize(out));
            org.w3c.dom.Element parent = (org.w3c.dom.Element) attr.getParentNode();
            String prefix = qname.contains(":") ? qname.substring(0, qname.indexOf(':')) : null;
            // The prefix's namespace is looked up on the source root. The parent then gets a real
            // android:drawable="@drawable/ic__0" attribute in place of the removed child.
            parent.setAttributeNS(prefix == null ? null : root.lookupNamespaceURI(prefix), qname, "@" + type + "/" + file);
            parent.removeChild(attr);
        }
        return serialize(doc);
    }

    static String serialize(org.w3c.dom.Document doc) throws Exception {
        StringWriter w = new StringWriter();
        // The identity transform writes the document back with the transformer's default output
        // settings.
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    static String generatedIds(List<Path> dirs) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("(?<!android:)@\\+?id/([A-Za-z0-9_.]+)");
        for (Path d : dirs)
            for (Path f : xmlFiles(d)) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        return b.append("</resources>\n").toString();
    }

    /** A stub android package with the public framework resources that API 35 has and framework-res.apk lacks. */
    static Path frameworkExtras() throws Exception {
        Set<String> known = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+):")
                .matcher(run(List.of(opt.get("aapt"), "dump", "resources", opt.get("framework-res"))));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        Map<String, String> values = Map.of("attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#ff000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\"></string>",
                "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "drawable", "<drawable name=\"%s\">#00000000</drawable>",
                "style", "<style name=\"%s\"/>", "array", "<array name=\"%s\"/>");
        StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
        int count = 0;
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(
                new java.net.URL[]{Paths.get(opt.get("android-all")).toUri().toURL()}, null)) {
            for (String type : values.keySet()) {
                // false: the class is loaded without running its static initializer. Only the
                // constant field values are read.
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> typeBytes = new HashMap<>();
                List<java.lang.reflect.Field> fields = new ArrayList<>();
                for (java.lang.reflect.Field f : c.getFields())
                    if (f.getType() == int.class && !known.contains(type + "/" + f.getName())) {
                        fields.add(f);
                        // Bits 16 to 23 of an id are its type byte. For example, 0x0101056a has
                        // type byte 0x01.
                        typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                    }
                if (fields.isEmpty()) continue;
                // resources whose ids lie in a second type block can't be expressed by aapt v1: left out
                int main = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field f : fields) {
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != main) continue;
                    // Style fields use underscores where resource names use dots, so
                    // Theme_Material is declared as Theme.Material.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    defs.append("  ").append(String.format(values.get(type), name)).append('\n');
                    // A public entry pins the resource to the framework's own id. References
                    // compiled against it then carry the same number as in android-all.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    count++;
                }
            }
        }
        Path dir = target.resolve("aapt/framework-extras");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Path apk = target.resolve("aapt/framework-extras.apk");
        // -x makes aapt give the package extending, non-application ids, which the pinned 0x01
        // framework ids require.
        run(List.of(opt.get("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("framework resources newer than framework-res.apk: " + count);
        return apk;
    }

    /**
     * Whole lines from aapt output that contain any of these phrases. run counts them instead of
     * printing them.
     */
    static final Pattern NOISE = Pattern.compile(".*(entry count inconsistent|is beyond type entryCount|is larger than entry count"
            + "|Package not found for resource|conflicting type codes).*");

    /** Runs a command; its known harmless warnings are counted, not printed. Fails on a non-zero exit. */
    static String run(List<String> cmd) throws Exception {
        // Error output is merged into standard output. It is read fully before waitFor, so a full
        // pipe cannot stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // A dump's output is returned as is for parsing: nothing is printed and the exit code is
        // not looked at.
        if (cmd.contains("dump")) return out;
        long hidden = 0;
        for (String line : out.split("\n")) {
            if (NOISE.matcher(line).matches()) hidden++;
            else if (!line.isBlank()) System.out.println(line);
        }
        if (hidden > 0) System.out.println("(" + hidden + " known aapt v1 warnings hidden)");
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
        return out;
    }

    static String hash(Path tool, String args, List<Path> aars, List<Path> testAars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(Files.readAllBytes(tool));
        md.update(args.getBytes(StandardCharsets.UTF_8));
        // AARs count by path and size only, not by their bytes.
        for (Path a : aars) md.update((a + ":" + Files.size(a)).getBytes(StandardCharsets.UTF_8));
        for (Path a : testAars) md.update((a + ":" + Files.size(a)).getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            // A missing input, such as a project with no assets folder, is skipped rather than
            // failing. Files are fed in sorted order with their paths, so the digest is the same
            // for the same tree, and a rename changes it.
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void copyTree(Path from, Path to) throws IOException {
        // The walk lists a folder before its contents, so each target folder exists before files
        // are copied into it.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing folder is left alone. Reverse order puts each path's contents ahead of the path
     * itself, so every folder is already empty when it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
