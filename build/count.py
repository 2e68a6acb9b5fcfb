#!/usr/bin/env python3
"""Prints how many of the first commit's source files the build compiles and how many are left out
(build/left-out.txt), and how many of the files that use minified names are compiled."""
import os, re, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
first = subprocess.run(["git", "-C", ROOT, "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()
listing = subprocess.run(["git", "-C", ROOT, "ls-tree", "-r", "--name-only", first[-1], "src/main/java"],
                         capture_output=True, text=True).stdout.split("\n")
sources = [p[len("src/main/java/"):] for p in listing if p.endswith((".kt", ".java"))]
left_out = {l.strip() for l in open(os.path.join(ROOT, "build", "left-out.txt")) if l.strip()}
# A file moved or renamed since (git's rename detection) counts under its new path.
renames = {}
for line in subprocess.run(["git", "-C", ROOT, "diff", "--name-status", "-M", first[-1], "HEAD", "--", "src/main/java"],
                           capture_output=True, text=True).stdout.splitlines():
    cols = line.split("\t")
    if cols[0].startswith("R"):
        renames[cols[1][len("src/main/java/"):]] = cols[2][len("src/main/java/"):]
sources = [renames.get(p, p) for p in sources]
present = [p for p in sources if os.path.exists(os.path.join(ROOT, "src/main/java", p))]
compiled = [p for p in present if p not in left_out]
minified = re.compile(r"^import [\w.]*\b\w+_2\b|\b[A-Za-z]\w?\.\w+_2\b", re.M)
def uses_minified(p):
    with open(os.path.join(ROOT, "src/main/java", p), encoding="utf-8", errors="replace") as fh:
        return bool(minified.search(fh.read()))
min_all = [p for p in present if uses_minified(p)]
min_compiled = [p for p in min_all if p not in left_out]
print(f"first-commit source files: {len(sources)}; still present: {len(present)} (the rest merged into others)")
print(f"compiled: {len(compiled)}; left out: {len(present) - len(compiled)}")
print(f"files using minified names: {len(min_all)}; compiled: {len(min_compiled)}")
