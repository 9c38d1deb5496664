#!/bin/bash
# Unpacks the AARs Maven copied to target/aar*, runs aapt over the app's res and theirs,
# writes R for the app and each library package, and the class path of the AARs' jars.
set -e
cd "$(dirname "$0")/.."
pkg=$1; t=$PWD/target; gen=$t/generated-sources/r
for a in $(find $t/aar $t/aar-test -name '*.aar' 2>/dev/null); do
  d=${a%.aar}; [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v3[0-9]*-*
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done
res=""; for r in $(find $t/aar -mindepth 3 -maxdepth 3 -type d -name res | sort); do res="$res -S $r"; done
rm -rf $gen; mkdir -p $gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -J $gen -F $t/resources.ap_
app=$gen/${pkg//.//}/R.java
perl -pi -e 's/public static final class/public static class/' $app
classes=$(grep -o 'public static class [a-z]*' $app | awk '{print $4}')
for m in $(find $t/aar -mindepth 3 -maxdepth 3 -name AndroidManifest.xml); do
  p=$(grep -o 'package="[^"]*"' $m | head -1 | cut -d'"' -f2)
  [ -z "$p" ] || [ "$p" = "$pkg" ] || [ -f $gen/${p//.//}/R.java ] && continue
  mkdir -p $gen/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends $pkg.R.$c {}"; done; echo "}"; } > $gen/${p//.//}/R.java
done
jars() { find $1 \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | paste -sd"$2"; }
{ echo "aar.main=$(jars $t/aar :)"; echo "aar.test=$(jars $t/aar-test :)"
  echo "aar.all.comma=$( (jars $t/aar ,; jars $t/aar-test ,) | paste -sd,)"; } > $t/aar.properties
