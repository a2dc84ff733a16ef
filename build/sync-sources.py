"""Mirrors src/main/java into the app's build folder, less the files that build/not-in-build.txt and
build/regenerated.txt name (paths relative to src/main/java), so that the compilers see only the files in the build.
usage: sync-sources.py <repo root> <target folder>"""
import os
import shutil
import sys

root, target = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
left_out = set()
for name in ('not-in-build.txt', 'regenerated.txt'):
    left_out |= {line.strip() for line in open(os.path.join(root, 'build', name)) if line.strip()}
wanted = set()
for folder, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), src)
        if rel not in left_out:
            wanted.add(rel)
for folder, _, files in os.walk(target):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), target)
        if rel not in wanted:
            os.remove(os.path.join(folder, f))
for rel in wanted:
    a, b = os.path.join(src, rel), os.path.join(target, rel)
    if not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b) or os.path.getsize(a) != os.path.getsize(b):
        os.makedirs(os.path.dirname(b), exist_ok=True)
        shutil.copy2(a, b)
