#!/bin/sh
# Build tool (generate-sources): unpacks the library AARs, puts their classes on the class path, links the app's and the
# libraries' resources with Debian's aapt into R classes and resources.ap_, and fixes the synthetic-views compiler plugin.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
K=$T/kae/kotlin-android-extensions-$2.jar
[ -f "$T/kae/kae-unshaded-$2.jar" ] || java tools/KaeFix.java "$K" "$T/kae/kae-unshaded-$2.jar"
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/android
unpack() { # $1 = dir of aars, $2 = classes dir, $3 = keep res
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aars/x/$(basename "$aar" .aar)
    [ -f "$x/.done" ] && continue
    rm -rf "$x"; mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$2"
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    [ -d "$x/res" ] && find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' {} +
    [ "$3" = res ] || rm -rf "$x/res"
    touch "$x/.done"
  done
}
unpack $T/aars/main $T/classes res
unpack $T/aars/test $T/test-classes
S=""; P="com.aptv.nepalidol:com.facebook:com.galvotec.ui"
for x in $T/aars/x/*/; do
  [ -d "$x/res" ] || continue
  S="$S -S $x/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P="$P:$p"
done
aapt package -f -m --auto-add-overlay --custom-package com.galvotec.respect --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(echo $P | tr : "\n" | sort -u | paste -sd:)" \
  --output-text-symbols $T/android -F $T/android/resources.ap_ || [ -n "$AAPT_SOFT" ]
