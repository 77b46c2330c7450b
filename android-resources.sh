#!/usr/bin/env bash
# Build step run by maven-antrun-plugin: puts the classes of the AARs that copy-dependencies left in
# target/aar on the class path, then compiles the app's resources with theirs into R.java and the
# resources apk that Robolectric reads (see src/test/resources/com/android/tools).
set -euo pipefail
t=target
res=() pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p $out
  for aar in $(find $t/aar/$scope -name '*.aar'); do
    d=$t/aar-x/$scope/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    rm -rf $out/module-info.class $out/META-INF
    [ $scope = test ] && continue
    if [ -d "$d/res" ]; then
      # aapt v1 knows ids declared as <item type="id">, not AAPT2's <id> element.
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && res+=(-A "$d/assets")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
