#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources):
#   android-prep.sh <basedir> <build dir> <framework-res.apk> <android-all.jar>
#  1. unpacks each AAR that maven-dependency-plugin copied to <build>/aar-files/{main,test}/ and puts its
#     classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs);
#  2. rewrites the few AAPT2-only constructs in AAR res/ that Debian's aapt v1 (Android 10) rejects;
#  3. builds target/framework-supplement.apk: the public framework resources of API 30..35 (android:lStar,
#     @android:color/system_*, ...) that the API-29 framework-res.apk lacks, with their real ids;
#  4. runs aapt: target/app-resources.apk and R.java for the app package (+ a small R per AAR package).
set -euo pipefail
command -v aapt >/dev/null && [ -f "$3" ] || { echo "android-prep: needs Debian's aapt and $3: run tools/setup.sh (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
base=$1; build=$2; framework=$3; android_all=$4
aar_dir=$build/aar; gen=$build/generated-sources/r; apk=$build/app-resources.apk
supp=$build/framework-supplement.apk

sanitize_res() {  # $1 = an unpacked AAR's res dir
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"( */)?>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  #   <id name="x"/> -> <item type="id" .../>; format= on a re-declared android: attr -> dropped;
  #   <dimen>30%</dimen> -> <item type="dimen" format="fraction">
  # forward references to ids declared in a later file (aapt v1 compiles file by file): "@id/x" -> "@+id/x"
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # <macro name="m">value</macro> (material >= 1.9): inline every @macro/m, then drop the definitions
  if grep -rqs '<macro ' "$res"; then
    local tsv; tsv=$(dirname "$res")/macros.tsv
    find "$res" -path '*/values*' -name '*.xml' -exec perl -0ne \
      'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' {} + > "$tsv"
    MACROS=$tsv find "$res" -name '*.xml' -exec perl -i -pe '
      BEGIN { open(M, "<", $ENV{MACROS}) or die; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      for my $i (1..3) { s|\@macro/([A-Za-z0-9_.]+)|exists $m{$1} ? $m{$1} : "\@macro/$1"|ge }
      s|^\s*<macro name="[^"]+">[^<]*</macro>\s*\n||' {} +
  fi
}

unpack() {  # $1 = main|test, $2 = class output dir
  mkdir -p "$2"
  for f in "$build/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$aar_dir/$1/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      [ -d "$d/res" ] && sanitize_res "$d/res"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
    fi
  done
}
unpack main "$build/classes"
unpack test "$build/test-classes"
rm -f "$build/classes/META-INF/MANIFEST.MF" "$build/test-classes/META-INF/MANIFEST.MF"

if [ ! -f "$supp" ] || [ "$android_all" -nt "$supp" ]; then
  tmp=$(mktemp -d)
  mkdir -p "$tmp/res/values"
  aapt dump resources "$framework" 2>/dev/null | grep -o 'android:[a-z]*/[A-Za-z0-9_.]*' | sort -u > "$tmp/have.txt"
  javap -cp "$android_all" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$integer' \
        'android.R$bool' 'android.R$string' 'android.R$id' 'android.R$drawable' \
  | awk -v have="$tmp/have.txt" '
      BEGIN { while ((getline l < have) > 0) h[l] = 1; print "<resources>" }
      /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); next }
      /public static final int .* = -?[0-9]+;/ {
        n = $5; v = $7; sub(/;/, "", v)
        if (("android:" t "/" n) in h) next
        if (t == "attr") print "  <attr name=\"" n "\"/>"
        else if (t == "color" || t == "drawable") print "  <" t " name=\"" n "\">#00000000</" t ">"
        else if (t == "dimen") print "  <dimen name=\"" n "\">0dp</dimen>"
        else if (t == "integer") print "  <integer name=\"" n "\">0</integer>"
        else if (t == "bool") print "  <bool name=\"" n "\">false</bool>"
        else if (t == "string") print "  <string name=\"" n "\">\"\"</string>"
        else if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
        printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
      }
      END { print "</resources>" }' > "$tmp/res/values/supplement.xml"
  echo '<manifest package="android"/>' > "$tmp/AndroidManifest.xml"
  aapt package -f -x -M "$tmp/AndroidManifest.xml" -S "$tmp/res" -F "$supp"
  echo "android-prep: framework supplement with $(grep -c '<public' "$tmp/res/values/supplement.xml") API 30+ resources"
  rm -rf "$tmp"
fi

# up to date? (nothing in res/, assets/, the manifest, the AAR set or this script is newer than the apk)
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
     "$base/src/main/assets" "$build/aar-files" "$0" -newer "$apk" 2>/dev/null | head -1)" ] \
   && [ -z "$(find "$build/aar-files" -type d -newer "$apk" | head -1)" ]; then
  echo "android-prep: resources up to date"; exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aar_dir"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
# the filtered warnings come from the supplement (ids past API 29's entry count): harmless
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -I "$supp" -J "$gen" -F "$apk" 2>&1 \
  | { grep -v -e '^ResourceType W .*\(beyond type entryCount\|entry count inconsistent\|is larger than entry count\)' \
            -e '^warning: Package not found for resource #0101' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "aapt failed" >&2; exit 1; }
# The app's R.java, without aapt's javadoc (2.3 MB -> 0.5 MB). Each AAR package gets a tiny R whose
# nested classes extend the app's (R.attr extends io.legado.app.R.attr, ...): AAR bytecode reads
# R.<type>.<name> fields at run time and the JVM resolves a static field through the superclass; javac
# and kotlinc accept androidx.appcompat.R.attr.x too. "aapt --extra-packages" would write 51 full
# copies instead: 7 s more in aapt and 7 s more in javac.
app_pkg=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
app_r=$gen/${app_pkg//.//}/R.java
perl -0pi -e 's|/\*.*?\*/||gs; s|\n\s*\n|\n|g' "$app_r"
sed -i -E 's/^( *)public static final class ([A-Za-z_]+) \{/\1public static class \2 {/' "$app_r"
types=$(sed -nE 's/^ *public static class ([A-Za-z_]+) \{.*/\1/p' "$app_r")
for p in "${pkgs[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for ty in $types; do echo "  public static final class $ty extends $app_pkg.R.$ty {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
echo "android-prep: R.java for $app_pkg + ${#pkgs[@]} AAR packages, $((${#res_args[@]}/2)) res dirs, $(stat -c %s "$apk")-byte apk"
