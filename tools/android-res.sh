#!/usr/bin/env bash
# Android build step that Maven plugins can't do alone (run by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs):
#  1. unpack every AAR; put its classes.jar (and libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes), so javac/kotlinc/surefire see them;
#  2. patch three aapt2-only constructs in library resources that Debian's aapt (v1) rejects;
#  3. one aapt run over the app's res + all library res -> R.java for the app and for every
#     library package whose bytecode uses its R, plus target/resources.ap_ (the resource APK);
#  4. write com/android/tools/test_config.properties so Robolectric loads that APK.
# Usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail
base=$1 out=$2 pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aar=$out/aar gen=$out/generated-sources/r
rm -rf "$aar/x" "$gen" && mkdir -p "$aar/x" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=() extra=()
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
[ -n "${BOOT_RES:-}" ] && res+=(-S "$BOOT_RES")  # TEMP bootstrap overlay
for scope in main test; do
  [ "$scope" = main ] && cls=$out/classes || cls=$out/test-classes
  for f in "$aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$aar/x/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt v1: no <id name=../> shorthand, no format= on android: attrs, no forward @id/ refs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # R class only for packages whose own bytecode refers to it
    if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ] &&
       [ "$(unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -a -c "${p//.//}/R\\$" || true)" -gt 0 ]; then
      extra+=("$p")
    fi
  done
  rm -rf "$cls"/module-info.class "$cls"/META-INF/versions "$cls"/META-INF/MANIFEST.MF
done

assets=() ; [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$out/resources.ap_"
# R.java is ~90% javadoc; dropping it makes javac/kotlinc much faster
find "$gen" -name R.java -exec sed -i -e '/^\s*\/\*\*.*\*\/\s*$/d' -e '/^\s*\/\*\*/,/\*\//d' -e '/^\s*\/\//d' {} +

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
