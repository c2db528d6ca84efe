#!/usr/bin/env bash
# Links the app's resources with those of every AAR into R (beside the sources that the build
# compiles) and target/resources.ap_, and puts each AAR's classes on the class path.
set -euo pipefail
t=target
rm -rf $t/aar-res; mkdir -p $t/aar-res $t/classes $t/sources
res=(); packages=()
for aar in $t/aars/*.aar; do
  d=$t/aar-res/$(basename "$aar" .aar); mkdir -p $d
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d $d 2>/dev/null || true
  if [ -f $d/classes.jar ]; then unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then packages+=($p); fi
done
# Debian's aapt 1 reads ids only as <item type="id">, each attribute once a styleable, and a
# forward reference to an id only as @+id.
python3 - $t/aar-res <<'PY'
import pathlib, re, sys
def once(block):
    seen = set()
    def keep(attr):
        name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr [^>]*/>|<attr [^>]*>.*?</attr>', keep, block.group(0), flags=re.S)
for f in pathlib.Path(sys.argv[1]).glob('*/res/*/*.xml'):
    s = f.read_text(encoding='utf-8')
    if f.parent.name.startswith('values'):
        s = re.sub(r'<id name="([^"]*)" ?/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<declare-styleable.*?</declare-styleable>', once, s, flags=re.S)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
    else:
        s = s.replace('"@id/', '"@+id/')
    f.write_text(s, encoding='utf-8')
PY
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/sources -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
