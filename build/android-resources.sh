#!/usr/bin/env bash
# Android build steps Maven has no plugin for here (README, "How it builds"):
# unpack the AAR libraries (jetifying the support-library ones), put their classes on the class path,
# rewrite their res/ for Debian's aapt 1, pin the ids of the checked-in R classes, link the resources
# with aapt into target/resources.ap_, generate the libraries' R classes and tell Robolectric where it all is.
# $1: class path of the jetifier processor.
set -euo pipefail
JETIFIER_CP="$1"
T=target; DEPS=$T/deps; AAR=$T/aar; GEN=$T/generated-sources/r; RES=src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="com.afollestad.material-dialogs.core.aar com.github.bumptech.glide.glide.jar
 com.jakewharton.rxbinding.rxbinding-appcompat-v7.aar com.jakewharton.rxbinding.rxbinding-design.aar
 com.jakewharton.rxbinding.rxbinding-support-v4.aar com.soundcloud.android.android-crop.aar
 com.timehop.stickyheadersrecyclerview.library.aar me.zhanghai.android.materialprogressbar.library.aar"
mkdir -p $T/classes $T/test-classes/com/android/tools $GEN

if [ ! -f $AAR/.done ]; then
  rm -rf $AAR $T/jetified; mkdir -p $AAR $T/jetified
  args=()
  for f in $JETIFY; do args+=("$DEPS/$f" "$T/jetified/$f"); done
  java -cp "$JETIFIER_CP" build/Jetify.java "${args[@]}"
  for f in $T/jetified/*; do cp "$f" $DEPS/; done
  unzip -o -q $DEPS/com.github.bumptech.glide.glide.jar -d $T/classes -x 'META-INF/MANIFEST.MF'
  for f in $DEPS/*.aar; do
    d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unzip -o -q "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -o -q "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then # what aapt 1 can't read
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
  done
  touch $AAR/.done
fi

# Public ids: every entry of the checked-in R classes that res/ defines keeps its number, and so does
# Calligraphy's fontPath (BaseActivity passes it as 2130968959). aapt 1 is given attr and anim swapped
# (see SwapAttrType.java).
PUB=$T/public-res/values; mkdir -p $PUB
{
  grep -ohE '<(string|color|dimen|style|string-array|integer-array|array|attr|declare-styleable|item type="[a-z]+") name="[^"]+"' \
    $RES/values/*.xml 2>/dev/null | sed -E 's/^<(item type=")?([a-z-]+)"? name="([^"]+)"/\2 \3/; s/^(string|integer)-array /array /' || true
  for dir in $RES/*/; do
    type=$(basename "$dir"); type=${type%%-*}; [ "$type" = values ] && continue
    for f in "$dir"*; do [ -f "$f" ] && { n=$(basename "$f"); echo "$type ${n%%.*}"; }; done
  done
  echo '@R'
  cat src/main/java/io/fruitful/dorsal/R.java src/main/java/io/fruitful/cameraman/R.java
} | awk '
  $1 == "@R" { inR = 1; next }
  !inR { n = $2; gsub(/\./, "_", n); defined[$1 " " n] = $2; next }
  /static final class/ { type = $5; next }
  /static final int [A-Za-z0-9_]+ = / {
    name = $5; v = $7; sub(/;/, "", v)
    if (v ~ /^0[xX]/) id = tolower(v); else id = sprintf("0x%08x", v)
    if (type == "attr" || type == "anim") id = "0x7f0" (type == "attr" ? 1 : 4) substr(id, 7)
    if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n  <public type=\"id\" name=\"%s\" id=\"%s\"/>\n", name, name, id
    else if ((type " " name) in defined) printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, defined[type " " name], id
  }
  END { print "  <public type=\"attr\" name=\"fontPath\" id=\"0x7f01017f\"/>" }' | sort -u | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } > $PUB/public.xml

# Link: the app's res first (first -S wins), then the libraries'.
sargs=(-S $RES -S $T/public-res); pkgs=()
for d in $AAR/*/; do
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf $GEN; mkdir -p $GEN
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${sargs[@]}" -A src/main/assets -I $FRAMEWORK \
  -F $T/resources.ap_ -J $GEN --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
rm -f $GEN/io/fruitful/dorsal/R.java $GEN/io/fruitful/cameraman/R.java
java build/SwapAttrType.java $T/resources.ap_
find $GEN -name R.java -exec sed -i -e 's/0x7f01/0x7fXX/g; s/0x7f04/0x7f01/g; s/0x7fXX/0x7f04/g' {} +

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=io.fruitful.dorsal
PROPS
