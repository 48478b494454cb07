/*
 * Rewrites the resource folders of unpacked Android library archives so that an older aapt can
 * link them against a given framework resource apk. It links the app's and the libraries'
 * resources in one aapt run, then writes Java R classes for each library package from the combined
 * symbol file. main runs the steps in order: it reads the framework's public resources into shared
 * static sets and collects macros from every library before any file is rewritten. Next it filters
 * each library through filterRes, links, writes the R sources, unpacks the jars and writes a test
 * config. The sets, the macro map and the log are filled by earlier steps and read by later ones.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build-time helper (run with `java tools/AarRes.java key=value...`, Java 11+ single-file launch).
 *
 * 1. For each unpacked AAR dir under aars=: copies res/ to work=/<aar>/res, rewritten so that
 *    aapt v1 can link it against an older framework-res.apk (maxApi=):
 *    drops -vNN folders above maxApi, <macro> expansion, <id> -> <item type="id">, fraction <dimen>,
 *    android:* attrs unknown to the framework, @id -> @+id, styles whose android: parent is unknown, ...
 * 2. Runs aapt package (app res first, then libraries in order=) -> apk=, R.java (app package) -> gen=.
 * 3. Writes an R.java per library package from each AAR's R.txt with the final ids.
 * 4. Extracts every AAR's classes.jar and libs/*.jar into classes= (so they are on the class path).
 * 5. Writes Robolectric's com/android/tools/test_config.properties into testConfigDir=.
 */
public class AarRes {
  /**
   * Namespace URI of android: attributes. fixXml compares it with each attribute's namespace,
   * which only works because parse builds namespace-aware documents.
   */
  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  /**
   * The key=value command-line options, filled in main. A missing required key such as aars or
   * work passes null to Paths.get, which throws.
   */
  static Map<String, String> a = new HashMap<>();
  /**
   * Every framework resource whose spec flags have bit 0x40000000 set, stored as "type/name" by
   * readFramework. badRef and the style parent check look names up here.
   */
  static Set<String> fwPublic = new HashSet<>();   // "type/name"
  /**
   * The attr names from fwPublic without the type prefix, used to check android: attribute and
   * item names.
   */
  static Set<String> fwAttrs = new HashSet<>();
  /**
   * Maps a macro name to its trimmed text, gathered from all libraries in main's first pass, so a
   * macro defined in one library can be expanded in another.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Filter and link messages in order. The list is written to filter.log before aapt runs, so the
   * file exists even when linking throws, and again at the end with the R-class messages included.
   */
  static List<String> log = new ArrayList<>();
  /**
   * Highest API level filterRes keeps. Folders whose -vNN qualifier is above it are dropped; the
   * default is 29.
   */
  static int maxApi;

  /**
   * Runs the whole pipeline and throws on the first failure, so the outputs of the later steps are
   * not produced.
   */
  public static void main(String[] args) throws Exception {
    // Splits on the first '=', so a value may itself contain '=': "x=a=b" gives key x and value
    // "a=b". An argument without '=' throws StringIndexOutOfBoundsException, and a repeated key
    // keeps its last value.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    String aapt = a.getOrDefault("aapt", "aapt");
    Path fw = Paths.get(a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    maxApi = Integer.parseInt(a.getOrDefault("maxApi", "29"));
    Path aars = Paths.get(a.get("aars")), work = Paths.get(a.get("work"));
    Path appRes = Paths.get(a.get("appRes")), manifest = Paths.get(a.get("manifest"));
    Path gen = Paths.get(a.get("gen")), apk = Paths.get(a.get("apk"));
    String appPkg = a.get("package");
    // An absent order option gives the list [""], whose empty entry the sort below skips.
    List<String> order = Arrays.asList(a.getOrDefault("order", "").split(","));

    // Only a warning. The check looks in /usr/bin alone and is skipped when aapt is given as a
    // path, so a tool found elsewhere on PATH still runs.
    if (!Files.isExecutable(Paths.get("/usr/bin/" + aapt)) && !aapt.contains("/"))
      System.err.println("[AarRes] warning: " + aapt + " not in /usr/bin (apt-get install -y aapt android-framework-res)");
    // Must come before filtering, since filterRes and badRef read fwPublic and fwAttrs. It throws
    // when fewer than 1000 attrs were read.
    readFramework(aapt, fw);
    // With aarFiles=, the aars directory is wiped and rebuilt: each name.aar is unpacked into
    // aars/name, with the four characters ".aar" cut off.
    if (a.containsKey("aarFiles")) {   // unzip artifactId-version.aar -> aars/artifactId-version/
      deleteTree(aars); Files.createDirectories(aars);
      try (Stream<Path> st = Files.list(Paths.get(a.get("aarFiles")))) {
        for (Path f : st.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
          String n = f.getFileName().toString(); unzipAll(f, aars.resolve(n.substring(0, n.length() - 4)));
        }
      }
    }

    List<Path> libs;
    try (Stream<Path> st = Files.list(aars)) {
      // The sort key is the lowest index of an order entry that prefixes the folder name followed
      // by '-'. With order=core,appcompat, "appcompat-1.2.0" gets 1, and both "core-1.3.0" and
      // "core-ktx-1.3.0" get 0. Folders matching no entry get Integer.MAX_VALUE and sort after all
      // others, and ties fall back to the full path. This order is the order of the library -S
      // arguments.
      libs = st.filter(Files::isDirectory).sorted(Comparator.comparingInt((Path p) -> {
        String n = p.getFileName().toString(); int best = Integer.MAX_VALUE;
        for (int i = 0; i < order.size(); i++) if (!order.get(i).isEmpty() && n.startsWith(order.get(i) + "-")) best = Math.min(best, i);
        return best; }).thenComparing(Path::toString)).collect(Collectors.toList());
    }
    // Clears the outputs of an earlier run so stale filtered files or R classes cannot mix in. gen
    // is recreated empty.
    deleteTree(work); deleteTree(gen); Files.createDirectories(gen);
    // pass 1: macros
    for (Path lib : libs) {
      // Libraries without a res folder are skipped here and again in the link loop.
      Path res = lib.resolve("res"); if (!Files.isDirectory(res)) continue;
      try (Stream<Path> st = Files.walk(res)) {
        // Reads only .xml files whose parent folder name starts with "values", including qualified
        // ones such as values-v21.
        for (Path f : st.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Document d = parse(f);
          NodeList nl = d.getElementsByTagName("macro");
          // A later definition of the same macro name replaces an earlier one, so the order of
          // libs decides which definition wins.
          for (int i = 0; i < nl.getLength(); i++) { Element e = (Element) nl.item(i); macros.put(e.getAttribute("name"), e.getTextContent().trim()); }
        }
      }
    }
    // The app's own res is the first -S folder. Each library's filtered copy is appended after it,
    // in libs order.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", fw.toString(), "-S", appRes.toString()));
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      // isEmptyDir counts only regular files, so a res tree made of empty folders is skipped.
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      Path out = work.resolve(lib.getFileName()).resolve("res");
      // Writes filtered copies to work/<lib>/res and leaves the unpacked archive unchanged.
      filterRes(lib.getFileName().toString(), res, out);
      // If every folder was dropped for its API level, out was never created, isEmptyDir reports
      // true and no -S is added.
      if (!isEmptyDir(out)) { cmd.add("-S"); cmd.add(out.toString()); }
    }
    // aapt writes its R.txt here; it is read after linking to get the final ids.
    Path symDir = work.resolve("symbols"); Files.createDirectories(symDir);
    Files.createDirectories(apk.getParent());
    cmd.addAll(List.of("-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", symDir.toString()));
    if (a.containsKey("assets")) { Path as = Paths.get(a.get("assets")); if (Files.isDirectory(as)) { cmd.add("-A"); cmd.add(as.toString()); } }
    Files.write(work.resolve("filter.log"), log);
    // Saves the exact command so that a failed link can be rerun by hand; the exception message
    // below names this file.
    Files.write(work.resolve("aapt-cmd.txt"), List.of(String.join(" ", cmd)));
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process pr = pb.start();
    // The output is read in full before waitFor, with stderr merged into it, so aapt cannot stall
    // on a full pipe while this thread waits.
    String outText = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    // Lines about missing default translations are not echoed; every other non-blank line goes to
    // stderr with an [aapt] prefix.
    for (String l : outText.split("\n")) if (!l.isBlank() && !l.contains("has no default translation")) System.err.println("[aapt] " + l);
    if (rc != 0) throw new RuntimeException("aapt failed rc=" + rc + " (command in " + work.resolve("aapt-cmd.txt") + ")");

    // R classes for libraries, from their R.txt and the final ids
    Map<String, String> finalIds = new HashMap<>();   // "type name" -> value
    // Each line has the form "<int|int[]> <type> <name> <value>". The limit of 4 keeps an int[]
    // brace list whole in p[3]. For example, "int attr colorPrimary 0x7f030001" stores key "attr
    // colorPrimary" with value "0x7f030001".
    for (String l : Files.readAllLines(symDir.resolve("R.txt"))) {
      String[] p = l.split(" ", 4); if (p.length == 4) finalIds.put(p[1] + " " + p[2], p[3]);
    }
    // TreeMaps at every level keep the generated sources in a stable sorted order from run to run.
    Map<String, Map<String, TreeMap<String, String>>> byPkg = new TreeMap<>(); // pkg -> type -> name -> decl
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      // The package comes from the library's manifest. A library without a manifest or package
      // attribute, or one using the app's own package, gets no separate R, since aapt already
      // wrote the app's.
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      if (pkg == null || pkg.equals(appPkg)) continue;
      // an R class that the sources hold already (given=) is not written a second time
      if (a.containsKey("given") && Files.exists(Paths.get(a.get("given"), pkg.replace('.', '/'), "R.java"))) continue;
      // AARs that share a package fill one map, so their symbols merge into a single R class, and
      // a later library replaces a same-named entry.
      libR(lib.getFileName().toString(), Files.readAllLines(rtxt), finalIds, byPkg.computeIfAbsent(pkg, k -> new TreeMap<>()));
    }
    // transitiveR=true: each library R.<type> extends the app's R.<type>, so every linked symbol is reachable
    // through every library's R (like non-namespaced/transitive R classes); own R.txt symbols are declared.
    boolean transitive = Boolean.parseBoolean(a.getOrDefault("transitiveR", "true"));
    // readString below throws if aapt wrote no R.java at this path.
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Set<String> appTypes = new TreeSet<>();
    if (transitive) {
      String src = Files.readString(appR);
      // Collects the names of the app R's nested classes, such as attr or string.
      Matcher m = Pattern.compile("public static final class (\\w+)").matcher(src);
      while (m.find()) appTypes.add(m.group(1));
      // Drops final from the app R's nested classes so that library R classes can extend them.
      // Field declarations keep their final, since the replaced text matches only class headers.
      Files.writeString(appR, src.replace("public static final class ", "public static class "));
    }
    for (var e : byPkg.entrySet()) {
      // Without transitive, a package whose R.txt yielded no symbols gets no file. With it, the
      // package still gets an R extending every app type.
      if (e.getValue().isEmpty() && !transitive) continue;
      StringBuilder sb = new StringBuilder("/* generated by AarRes from the library's R.txt */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
      Map<String, TreeMap<String, String>> types = new TreeMap<>(e.getValue());
      // Adds an empty class for each app type the library lacks. A library that declares no
      // strings still gets lib.R.string, inheriting all of the app's.
      if (transitive) for (String t : appTypes) types.putIfAbsent(t, new TreeMap<>());
      for (var t : types.entrySet()) {
        sb.append("  public static final class ").append(t.getKey());
        // Library types that are not in the app R stay standalone. A field the library declares
        // hides the inherited field of the same name.
        if (transitive && appTypes.contains(t.getKey())) sb.append(" extends ").append(appPkg).append(".R.").append(t.getKey());
        sb.append(" {\n");
        for (String decl : t.getValue().values()) sb.append("    ").append(decl).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb);
    }

    // classes.jar + libs/*.jar -> classes dir
    if (a.containsKey("classes")) {
      // All jars unpack into this one directory, so a class found in two jars ends up as the copy
      // from the later jar.
      Path classes = Paths.get(a.get("classes")); Files.createDirectories(classes);
      for (Path lib : libs) {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
        // Only .jar files directly inside libs are taken.
        if (Files.isDirectory(lib.resolve("libs"))) try (Stream<Path> st = Files.list(lib.resolve("libs"))) { st.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path j : jars) unzipClasses(j, classes);
      }
    }
    if (a.containsKey("testConfigDir")) {
      Path dir = Paths.get(a.get("testConfigDir")).resolve("com/android/tools");
      Files.createDirectories(dir);
      Properties p = new Properties();
      // Absolute paths let the properties file work from any working directory.
      p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
      p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      p.setProperty("android_custom_package", appPkg);
      if (a.containsKey("assets")) p.setProperty("android_merged_assets", Paths.get(a.get("assets")).toAbsolutePath().toString());
      try (OutputStream o = Files.newOutputStream(dir.resolve("test_config.properties"))) { p.store(o, "generated by AarRes"); }
    }
    // Written a second time so that the messages libR added after linking are included.
    Files.write(work.resolve("filter.log"), log);
    System.err.println("[AarRes] linked " + libs.size() + " AARs; R classes for " + byPkg.size() + " library packages; log " + work.resolve("filter.log"));
  }

  // ---------- R.txt -> R.java ----------
  static void libR(String lib, List<String> lines, Map<String, String> finalIds, Map<String, TreeMap<String, String>> out) {
    // Turns one library's R.txt lines into Java declarations in out (type -> name -> declaration),
    // replacing the library's own values with the linked ids. A plain int is looked up by "type
    // name". A styleable int[] is rebuilt from the linked attr ids and re-sorted, and its index
    // constants are renumbered to match.
    for (int i = 0; i < lines.size(); i++) {
      String[] p = lines.get(i).trim().split(" ", 4);
      // Lines with fewer than four fields, such as blank lines, are skipped.
      if (p.length < 4) continue;
      String type = p[1], name = p[2];
      // Styleable index lines are consumed together with their array below, so one that does not
      // follow an int[] line is ignored.
      if (p[0].equals("int") && !type.equals("styleable")) {
        String v = finalIds.get(type + " " + name);
        // A symbol aapt did not link, for example one whose resource filterRes dropped, still gets
        // a field so that code using it compiles, but its value is 0.
        if (v == null) { log.add(lib + ": R." + type + "." + name + " not linked (dropped resource) -> 0"); v = "0"; }
        out.computeIfAbsent(type, k -> new TreeMap<>()).put(name, "public static final int " + name + " = " + v + ";");
      } else if (p[0].equals("int[]")) {
        // "{ 0x7f030001, 0x0101009a }" becomes "0x7f030001, 0x0101009a"; an empty "{ }" gives no
        // elements.
        String body = p[3].replaceAll("[{}]", "").trim();
        String[] orig = body.isEmpty() ? new String[0] : body.split("\\s*,\\s*");
        // the index lines follow the array line
        List<String[]> idx = new ArrayList<>();
        int j = i + 1;
        for (; j < lines.size(); j++) {
          String[] q = lines.get(j).trim().split(" ", 4);
          // Collection stops at the first line that is not "int styleable", so index lines must
          // directly follow their array line, as they do in R.txt.
          if (q.length < 4 || !q[0].equals("int") || !q[1].equals("styleable")) break;
          idx.add(q);
        }
        // Skips the consumed index lines; the outer i++ then lands on line j.
        i = j - 1;
        // entries: (attrId, indexConstName)
        List<long[]> ids = new ArrayList<>(); List<String> names = new ArrayList<>();
        String[] byIndex = new String[orig.length];
        // byIndex maps an original array position to its index constant: "int styleable Foo_bar 1"
        // puts "Foo_bar" at 1. An index past the array's end is ignored.
        for (String[] q : idx) { int k = Integer.parseInt(q[3].trim()); if (k < byIndex.length) byIndex[k] = q[2]; }
        for (int k = 0; k < orig.length; k++) {
          // Long.decode accepts both "0x..." hex and decimal.
          long o = Long.decode(orig[k].trim());
          String cn = byIndex[k];
          long id;
          // A nonzero value below 0x7f000000, such as 0x0101009a, is kept as it is. Zero and
          // higher values, such as 0x7f030001, are looked up by attr name in the linked ids.
          if (o != 0 && o < 0x7f000000L) id = o;   // framework attr: id is fixed
          else {
            // The attr name is the index constant minus the styleable name and '_': "Foo_bar"
            // under "Foo" gives "bar". An entry without an index constant gets id 0.
            String attr = cn == null ? null : cn.substring(name.length() + 1);
            String v = attr == null ? null : finalIds.get("attr " + attr);
            if (v == null) { log.add(lib + ": styleable " + name + " attr " + attr + " not linked -> 0"); id = 0; }
            else id = Long.decode(v);
          }
          ids.add(new long[] {id, k}); names.add(cn);
        }
        // Sorts by id, ascending. Ids {0x7f030005, 0x0101009a} at positions 0 and 1 become
        // {0x0101009a, 0x7f030005}, so the constant for old position 1 becomes 0. The sort is
        // stable, so equal ids, such as several unlinked zeros, keep their original order.
        List<long[]> sorted = new ArrayList<>(ids);
        sorted.sort(Comparator.comparingLong(x -> x[0]));
        StringBuilder arr = new StringBuilder("public static final int[] " + name + " = { ");
        TreeMap<String, String> sty = out.computeIfAbsent("styleable", k -> new TreeMap<>());
        for (int k = 0; k < sorted.size(); k++) {
          arr.append(k == 0 ? "" : ", ").append(String.format("0x%08x", sorted.get(k)[0]));
          String cn = names.get((int) sorted.get(k)[1]);
          // Each index constant gets its entry's new position in the sorted array.
          if (cn != null) sty.put(cn, "public static final int " + cn + " = " + k + ";");
        }
        // The array is stored in the same "styleable" map under its own name, so it sorts among
        // its index constants.
        sty.put(name, arr.append(" };").toString());
      }
    }
  }

  // ---------- framework ----------
  static void readFramework(String aapt, Path fw) throws Exception {
    // Streams "aapt dump resources" output line by line with stderr merged in. Matching spec lines
    // whose flags have bit 0x40000000 set go into fwPublic, and attrs also go into fwAttrs. Fewer
    // than 1000 attrs throws, which catches a missing tool or a wrong apk path.
    Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    // Example: "spec resource 0x01010000 android:attr/theme: flags=0x40000000" gives type "attr",
    // name "theme" and the flags 40000000.
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]{8})");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String l;
      while ((l = r.readLine()) != null) {
        Matcher m = pat.matcher(l);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) {
          fwPublic.add(m.group(1) + "/" + m.group(2));
          if (m.group(1).equals("attr")) fwAttrs.add(m.group(2));
        }
      }
    }
    p.waitFor();
    if (fwAttrs.size() < 1000) throw new RuntimeException("could not read public resources of " + fw);
  }

  static final Pattern REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  /** a reference to an android resource that the framework apk doesn't have, or null */
  static String badRef(String s) {
    // Returns the first reference whose type/name is not in fwPublic, or null when every android
    // reference in the string is known.
    if (s == null) return null;
    Matcher m = REF.matcher(s);
    while (m.find()) {
      // A reference without a type, as in ?android:name, is counted as an attr.
      String t = m.group(1) == null ? "attr" : m.group(1);
      // android id references are never reported, whatever the name.
      if (t.equals("id")) continue;
      if (!fwPublic.contains(t + "/" + m.group(2))) return m.group();
    }
    return null;
  }
  static String expand(String s) {
    // Replaces each @macro/name with the macro's text, for up to 10 rounds, so macro text that
    // names another macro is resolved too. If a maps to "@macro/b" and b to "8dp", "@macro/a"
    // becomes "8dp" after two rounds. A deeper or cyclic chain leaves "@macro/" text after round
    // 10. An unknown name throws and ends the whole run.
    for (int i = 0; i < 10 && s != null && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new RuntimeException("unknown macro " + m.group(1));
        // quoteReplacement keeps any '$' or '\' in the macro text literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb); s = sb.toString();
    }
    return s;
  }
  static int apiOf(String dir) {
    // Finds a -vNN qualifier that is followed by '-' or ends the name: "layout-w600dp-v13" gives
    // 13. "values" gives 0, so a folder without a version qualifier is never dropped for its API
    // level.
    Matcher m = Pattern.compile("-v(\\d+)(?:$|-)").matcher(dir);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  // ---------- res filtering ----------
  static void filterRes(String lib, Path res, Path out) throws Exception {
    // Copies res to out one folder at a time, in name order. A folder above maxApi is skipped, a
    // non-XML file is copied unchanged, and an XML file is parsed, rewritten by fixValues (values*
    // folders) or fixXml (all other folders), and written back to the same relative path.
    List<Path> dirs;
    try (Stream<Path> st = Files.list(res)) { dirs = st.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      String dn = d.getFileName().toString();
      // With maxApi 29, "values-v31" is dropped and "values-v29" is kept.
      if (apiOf(dn) > maxApi) { log.add(lib + ": drop folder " + dn); continue; }
      Path od = out.resolve(dn); Files.createDirectories(od);
      List<Path> files;
      try (Stream<Path> st = Files.list(d)) { files = st.sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        String fn = f.getFileName().toString();
        // The label used in log lines, in the form lib/folder/file.
        String src = lib + "/" + dn + "/" + fn;
        if (!fn.endsWith(".xml")) { Files.copy(f, od.resolve(fn), StandardCopyOption.REPLACE_EXISTING); continue; }
        Document doc = parse(f);
        if (dn.startsWith("values")) fixValues(doc, src);
        else {
          // (inline <aapt:attr> is left alone: Debian's aapt 10.0.0 compiles it itself)
          fixXml(doc, src);
        }
        write(doc, od.resolve(fn));
      }
    }
  }

  static void fixXml(Document doc, String src) {
    // A live list of all elements in document order. Removing attributes does not change it, so
    // the index stays valid.
    NodeList all = doc.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element el = (Element) all.item(i);
      NamedNodeMap at = el.getAttributes();
      // The attributes are copied into a list first, because removeAttributeNode changes the live
      // NamedNodeMap and would make a direct loop skip entries.
      List<Attr> attrs = new ArrayList<>();
      for (int k = 0; k < at.getLength(); k++) attrs.add((Attr) at.item(k));
      for (Attr x : attrs) {
        if (ANDROID.equals(x.getNamespaceURI()) && !fwAttrs.contains(x.getLocalName())) {
          el.removeAttributeNode(x); log.add(src + ": drop attribute android:" + x.getLocalName()); continue;
        }
        String v = x.getValue();
        if (v.contains("@macro/")) v = expand(v);
        // "@id/title" becomes "@+id/title", so the id is declared by this file itself.
        if (v.startsWith("@id/")) v = "@+id/" + v.substring(4);
        // Only changed values are written back.
        if (!v.equals(x.getValue())) x.setValue(v);
        String b = badRef(v);
        if (b != null) log.add(src + ": WARNING attribute " + x.getName() + "=" + v + " references unknown " + b);
      }
    }
  }

  /**
   * True when e has no child elements; text and comments alone still count as a leaf. Callers use
   * it to decide whether the text content is a single value.
   */
  static boolean isLeaf(Element e) {
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) return false;
    return true;
  }
  static List<Element> kids(Element e) {
    // Returns a snapshot list of the child elements, so callers can remove children from e while
    // iterating over it.
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  static void fixValues(Document doc, String src) {
    Element r = doc.getDocumentElement();
    // kids returns a copy, so removeChild and replaceChild inside this loop do not disturb the
    // iteration. For each child, the first rule that matches applies.
    for (Element e : kids(r)) {
      String tag = e.getTagName(), nm = e.getAttribute("name");
      // Removes declarations of these kinds outright. Macros were already collected in main's
      // first pass and are expanded where they are used.
      if (Set.of("macro", "public", "staging-public-group", "staging-public-group-final", "overlayable", "public-group").contains(tag)) { r.removeChild(e); continue; }
      if (tag.equals("id")) {
        // <id name="foo"/> becomes <item type="id" name="foo"/>. Any other attributes or content
        // of the <id> are dropped.
        Element it = doc.createElement("item"); it.setAttribute("type", "id"); it.setAttribute("name", nm);
        r.replaceChild(it, e); continue;
      }
      // Only leaf elements are expanded here. Style items are expanded further down; children of
      // other nested elements, such as arrays, are not expanded.
      if (isLeaf(e) && e.getTextContent().contains("@macro/")) e.setTextContent(expand(e.getTextContent()));
      // <dimen name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item> with the same
      // text. Macro expansion runs first, so a macro that yields a percentage is caught too.
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
        Element it = doc.createElement("item"); it.setAttribute("type", "dimen"); it.setAttribute("name", nm);
        it.setTextContent(e.getTextContent()); r.replaceChild(it, e); log.add(src + ": fraction dimen " + nm + " -> <item type=dimen>"); continue;
      }
      // <attr name="android:fooBar"/> is removed when fooBar is not in fwAttrs.
      if (tag.equals("attr") && nm.startsWith("android:") && !fwAttrs.contains(nm.substring(8))) { r.removeChild(e); log.add(src + ": drop attr " + nm); continue; }
      if (tag.equals("declare-styleable")) {
        // Tracked per declare-styleable: the first of several children with the same name is kept
        // and later ones are removed.
        Set<String> seen = new HashSet<>();
        for (Element c : kids(e)) {
          String n = c.getAttribute("name");
          if (n.isEmpty()) continue;
          if (!seen.add(n)) { e.removeChild(c); log.add(src + ": dedupe styleable " + nm + "." + n); continue; }
          if (n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) { e.removeChild(c); log.add(src + ": drop styleable attr " + nm + "." + n); continue; }
          // A kept android: attr loses its format and its enum or flag children, so the entry only
          // refers to the framework's attribute.
          if (n.startsWith("android:") && (c.hasAttribute("format") || !kids(c).isEmpty())) {
            c.removeAttribute("format"); for (Element k : kids(c)) c.removeChild(k);
            log.add(src + ": strip format of styleable attr " + nm + "." + n);
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        String par = e.getAttribute("parent");
        // Matches parents such as "@android:style/Theme.Foo", "android:Theme.Foo" or
        // "@*android:style/X", with group 1 being the name after an optional "style/". A parent
        // outside the android namespace, or an empty one, does not match and the style is kept.
        Matcher pm = Pattern.compile("^@?\\*?android:(?:style/)?(.+)$").matcher(par);
        // A parent such as "@android:style/Theme.Material.Foo" missing from fwPublic removes the
        // whole style with all its items.
        if (pm.matches() && !fwPublic.contains("style/" + pm.group(1))) { r.removeChild(e); log.add(src + ": drop style " + nm + " (parent " + par + ")"); continue; }
        for (Element c : kids(e)) {
          String n = c.getAttribute("name");
          if (c.getTextContent().contains("@macro/")) c.setTextContent(expand(c.getTextContent()));
          if (n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) { e.removeChild(c); log.add(src + ": drop style item " + nm + "/" + n); continue; }
          // An item whose value refers to an unknown android resource is removed; the style itself
          // stays.
          String b = badRef(c.getTextContent());
          if (b != null) { e.removeChild(c); log.add(src + ": drop style item " + nm + "/" + n + " (" + b + ")"); }
        }
        continue;
      }
      // A remaining leaf, such as a string, color, dimen or bool, is removed whole when its text
      // refers to an unknown android resource.
      if (isLeaf(e)) {
        String b = badRef(e.getTextContent());
        if (b != null) { r.removeChild(e); log.add(src + ": drop " + tag + " " + nm + " (" + b + ")"); }
      } else {
        // For a remaining element with children, only <item> children with unknown references are
        // removed, such as one entry of an array. The element stays even if all its items go.
        for (Element c : kids(e)) if (c.getTagName().equals("item") && badRef(c.getTextContent()) != null) { e.removeChild(c); log.add(src + ": drop array item of " + nm); }
      }
    }
  }

  // ---------- util ----------
  static DocumentBuilderFactory dbf;
  static Document parse(Path f) throws Exception {
    // The factory is created on first use and reused. Namespace awareness is needed for
    // getNamespaceURI and getLocalName in fixXml, which return null on a non-aware DOM.
    if (dbf == null) { dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(true); }
    return dbf.newDocumentBuilder().parse(f.toFile());
  }
  static Document newDoc() throws Exception {
    if (dbf == null) { dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(true); }
    return dbf.newDocumentBuilder().newDocument();
  }
  static void write(Document d, Path f) throws Exception {
    // The default transformer writes the DOM unchanged, declaring UTF-8 encoding.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream o = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }
  static String manifestPackage(Path m) throws Exception {
    // A missing manifest returns null, the same as an empty package attribute, so main skips that
    // library's R.
    if (!Files.exists(m)) return null;
    String p = parse(m).getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }
  static boolean isEmptyDir(Path d) throws IOException {
    // A missing path counts as empty. Otherwise "empty" means there is no regular file anywhere
    // below, so nested empty folders still count as empty.
    if (!Files.isDirectory(d)) return true;
    try (Stream<Path> st = Files.walk(d)) { return st.noneMatch(Files::isRegularFile); }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order puts children before their parents, so each directory is already empty
    // when it is deleted. A missing path does nothing.
    try (Stream<Path> st = Files.walk(p)) { for (Path x : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
  static void unzipAll(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        // normalize plus startsWith skips entries such as "../x" that would land outside dest;
        // they are dropped without a message.
        Path f = dest.resolve(e.getName()).normalize();
        if (!f.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(f); continue; }
        Files.createDirectories(f.getParent());
        // Files.copy reads only the current entry's bytes from the zip stream.
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void unzipClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String en = e.getName();
        // Skips directories, the jar manifest, signature files and module-info.class. Many jars
        // unpack into one directory, and these per-jar files would overwrite one another.
        if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") || en.endsWith("module-info.class")) continue;
        Path f = dest.resolve(e.getName()).normalize();
        // The same containment check as in unzipAll.
        if (!f.startsWith(dest)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
