#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aar/main (compile+runtime scope) and target/aar/all (all scopes). It
#  1. explodes each AAR into target/aar-exploded/<group.artifact-version>/,
#  2. unpacks its classes.jar (+ libs/*.jar) into target/classes, or target/test-classes for test-only AARs,
#     which puts them on Maven's compile/test class path (Maven puts no AAR on a class path by itself),
#  3. rewrites the AARs' values XML (written for aapt2) into what Debian's aapt (v1) accepts,
#  4. links app res + all AAR res against the API-29 framework-res.apk into target/resources.ap_
#     (resources.arsc + compiled XML + AndroidManifest.xml + assets, what Robolectric loads), and writes
#     R.java for the app package and for every AAR package (--extra-packages) to target/generated-sources/aapt.
# Usage: android-res.sh <basedir> <builddir> [framework-res.apk]
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "android-res.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED=$OUT/aar-exploded
GEN=$OUT/generated-sources/aapt
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"

# attrs the framework-res.apk knows (API 29); newer ones (android:lStar, ...) are rewritten below
export ATTRS=$OUT/framework-attrs.txt
aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$ATTRS"

res_args=()
pkgs=()
for aar in "$OUT"/aar/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dest=$OUT/test-classes; [ -e "$OUT/aar/main/$name.aar" ] && dest=$OUT/classes
  d=$EXPLODED/$name
  unzip -qq -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/module-info.class"

  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2 -> aapt (v1):
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr name="android:x" format="..."/>   -> <attr name="android:x"/>  (a format re-declares a framework attr)
    #  <attr name="android:new"/> (not in API 29, e.g. android:lStar of androidx.core >= 1.7)
    #                                          -> <attr name="android_new" format="..."/> (same R.styleable field name)
    #  <item name="android:new">..</item>      -> dropped
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", $ENV{ATTRS} or die "$ENV{ATTRS}: $!"; %k = map { chomp; ($_ => 1) } <$f>; }
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{$1$2}g;
      s{(<attr\b[^>]*?\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;
      s{<attr\s+name="android:(\w+)"\s*/>}{ $k{$1} ? $& : "<attr name=\"android_$1\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" }ge;
      s{\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>}{ $k{$1} ? $& : "" }ge;
    ' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# app res first: with several -S the first match wins; --auto-add-overlay adds what only later dirs define
cmd=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${res_args[@]}"
  "${assets[@]}"
  -I "$FRAMEWORK"
  -J "$GEN"
  --extra-packages "$extra"
  -F "$OUT/resources.ap_")
"${cmd[@]}" || { echo "android-res.sh: failed: ${cmd[*]}" >&2; exit 1; }
