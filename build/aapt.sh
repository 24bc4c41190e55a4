#!/usr/bin/env bash
# Links src/main/res with the AARs' res against Debian's framework-res.apk (aapt): writes R for the app
# package and for every package whose R the code reads, R2 (a copy of R) where the code reads R2,
# com.ixtedex.common.StringResources (another copy), BR from build/br.txt,
# BuildConfig, the resource table app.ap_ and Robolectric's test_config.properties.
# usage: aapt.sh TOP AARS_TARGET APP_TARGET
set -euo pipefail
top=$1; aars=$2; out=$3
gen=$out/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res"); pkgs=(com.ixtedex.common com.ixtedex.video com.tortario.androidtv)
for d in "$aars"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
done
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/app.ap_"
# R2: a copy of R under the name that the video and tv bindings read.
for p in com/ixtedex/video com/tortario/androidtv; do
  sed 's/public final class R {/public final class R2 {/' "$gen/$p/R.java" > "$gen/$p/R2.java"
done
# com.ixtedex.common.StringResources: the common module's R under the name its views and bindings read.
sed 's/public final class R {/public final class StringResources {/' "$gen/com/ixtedex/common/R.java" \
  > "$gen/com/ixtedex/common/StringResources.java"
# BR-like classes (data binding variable ids) from build/br.txt: "class name[=id] ...", ids counted from 0.
while read -r cls names; do
  [ -z "$cls" ] || [ "${cls:0:1}" = "#" ] && continue
  pkg=${cls%.*}; dir="$gen/${pkg//.//}"; mkdir -p "$dir"
  { echo "package $pkg;"; echo; echo "public class ${cls##*.} {"; i=0
    for n in $names; do v=${n#*=}; [ "$v" = "$n" ] && v=$((i++)); echo "  public static final int ${n%%=*} = $v;"; done
    echo "}"; } > "$dir/${cls##*.}.java"
done < "$top/build/br.txt"
mkdir -p "$gen/com/boomerang/androidtv"
cat > "$gen/com/boomerang/androidtv/BuildConfig.java" <<JAVA
package com.boomerang.androidtv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.boomerang.androidtv";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String ENVIRONMENT = "PROD";
  /** Where the app finds its servers: the system property boomerang.server.url, else the local server (stubs/). */
  public static final String SERVER_URL = System.getProperty("boomerang.server.url", "http://localhost:8765/");
  /** Segment's write key: the system property boomerang.segment.write.key, else the application id (the local server takes any). */
  public static final String SEGMENT_WRITE_KEY = System.getProperty("boomerang.segment.write.key", APPLICATION_ID);
}
JAVA
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.boomerang.androidtv
PROPS
