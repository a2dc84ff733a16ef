"""Writes the R class of each AAR's own package: the symbols of its R.txt with their values in the merged table.
usage: lib-r.py <merged R.txt> <dir of extracted AARs> <java output dir> <packages already written, ':'-separated>"""
import os
import re
import sys

merged_txt, libs, gen, done = sys.argv[1], sys.argv[2], sys.argv[3], set(sys.argv[4].split(':'))


def read(path):
    table = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        table[(typ, name)] = (kind, value)
    return table


merged = read(merged_txt)
packages = {}
for lib in sorted(os.listdir(libs)):
    manifest, rtxt = os.path.join(libs, lib, 'AndroidManifest.xml'), os.path.join(libs, lib, 'R.txt')
    if not os.path.isfile(rtxt) or not os.path.getsize(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg in done:
        continue
    packages.setdefault(pkg, set()).update(read(rtxt))
for pkg, symbols in packages.items():
    types = {}
    for typ, name in sorted(symbols):
        if (typ, name) in merged:
            types.setdefault(typ, []).append((name,) + merged[(typ, name)])
        elif typ == 'styleable' and '_android_' in name and (typ, name.replace('_android_', '_')) in merged:
            # a framework attribute newer than API 29 (android:lStar) was dropped from the styleable: its index
            # field reads the library's own attribute of that name (ColorStateListItem_lStar)
            types.setdefault(typ, []).append((name,) + merged[(typ, name.replace('_android_', '_'))])
    out = [f'package {pkg};\n\npublic final class R {{']
    for typ, members in types.items():
        out.append(f'  public static final class {typ} {{')
        for name, kind, value in members:
            out.append(f'    public static {kind} {name} = {value};' if kind == 'int'
                       else f'    public static final {kind} {name} = {value};')
        out.append('  }')
    out.append('}\n')
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out))
